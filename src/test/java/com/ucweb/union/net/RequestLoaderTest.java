package com.ucweb.union.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestLoaderTest {

    /** Collects what the listener hears. */
    private static class Collector implements RequestListener {
        final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();

        @Override
        public void onResponse(LoadRequest request, LoadResponse response) {
            this.results.add(response);
        }

        @Override
        public void onError(LoadRequest request, LoadError error) {
            this.results.add(error);
        }
    }

    @Test
    public void postSendsBodyWithContentType() throws Exception {
        final String[] seen = new String[2];
        final ByteArrayOutputStream received = new ByteArrayOutputStream();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                seen[0] = exchange.getRequestMethod();
                seen[1] = exchange.getRequestHeaders().getFirst("Content-Type");
                InputStream in = exchange.getRequestBody();
                in.transferTo(received);
                byte[] answer = "ok".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(201, answer.length);
                exchange.getResponseBody().write(answer);
                exchange.close();
            }
        });
        server.start();
        try {
            byte[] content = "{\"a\":1}".getBytes(StandardCharsets.UTF_8);
            LoadRequest request = LoadRequest.builder()
                    .url("http://127.0.0.1:" + server.getAddress().getPort() + "/echo")
                    .method("POST", new ByteArrayBody(MediaType.parse("application/json; charset=utf-8"), content.length, content))
                    .build();
            Collector collector = new Collector();
            new RequestLoader().load(request).enqueue(collector);

            LoadResponse response = (LoadResponse) collector.results.poll(15, TimeUnit.SECONDS);
            assertEquals(201, response.code);
            assertTrue(response.isSuccessful());
            assertEquals("ok", response.body.string());
            assertEquals("POST", seen[0]);
            assertEquals("application/json; charset=utf-8", seen[1]);
            assertArrayEquals(content, received.toByteArray());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedConnectionIsAnError() throws Exception {
        // A port that was just free and is closed again: nothing listens there.
        ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = socket.getLocalPort();
        socket.close();
        Collector collector = new Collector();

        new RequestLoader().load(LoadRequest.builder().url("http://127.0.0.1:" + port + "/x").build()).enqueue(collector);

        LoadError error = (LoadError) collector.results.poll(15, TimeUnit.SECONDS);
        assertEquals(-1, error.code);
    }

}
