/*
 * Starts an HTTP server on the loopback address at a port the system picks, queues the UTF-8 body
 * of every request on any path, and replies 200 with no body. It runs from construction until
 * close stops it at once; url builds addresses on the chosen port.
 */
package app.cps;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A server on 127.0.0.1 that answers 200 and queues each request body, for the token report.
 */
public class LocalFormServer implements AutoCloseable {
    public final BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
    private final HttpServer server;

    public LocalFormServer() throws IOException {
        // Port 0 lets the system choose a free port; url reads it back from the bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                // The body is queued before the reply is sent, so a client that got its 200 finds
                // the body already in the queue.
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            // A length of -1 means the 200 reply carries no body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
