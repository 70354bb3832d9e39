// Stand-in for the server that receives the library's event reports (it can't be had here): an
// HTTP server on 127.0.0.1, on a port chosen when it starts, that keeps and prints the query of
// each request it receives.
package com.lannevel.report;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

public final class ReportServer {
   private final HttpServer server;
   private final List<String> queries = new ArrayList<>();

   private ReportServer(HttpServer server) {
      this.server = server;
   }

   public static ReportServer start() throws IOException {
      final ReportServer reportServer = new ReportServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
      reportServer.server.createContext("/", new HttpHandler() {
         public final void handle(HttpExchange exchange) throws IOException {
            String query = exchange.getRequestURI().getQuery();
            System.out.println("report server received: " + query);
            synchronized (reportServer.queries) {
               reportServer.queries.add(query);
               reportServer.queries.notifyAll();
            }

            exchange.sendResponseHeaders(204, -1L);
            exchange.close();
         }
      });
      reportServer.server.start();
      return reportServer;
   }

   public final String getAddress() {
      return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/report";
   }

   /**
    * Waits up to five seconds until at least count reports have arrived, and returns them all.
    */
   public final List<String> await(int count) throws InterruptedException {
      long deadline = System.currentTimeMillis() + 5000L;
      synchronized (this.queries) {
         while (this.queries.size() < count && System.currentTimeMillis() < deadline) {
            this.queries.wait(100L);
         }

         return new ArrayList<>(this.queries);
      }
   }

   public final void stop() {
      this.server.stop(0);
   }
}
