/*
 * Runs the Xutils singleton's get and post against a local HttpServer and checks which callback
 * each request reaches. The server either echoes the method, the query and the body, or answers
 * 500. Each test hands an Answer to Xutils, then await pumps the Robolectric main looper until a
 * callback has filled in a body or an error. The server is started before each test and stopped
 * after it, so base carries a new port every time.
 */
package com.example.hl95.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.hl95.App;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xutils.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XutilsTest {

    /**
     * Bound to port 0 in startServer; base is built from the port the server actually got.
     */
    private HttpServer server;
    private String base;

    /** Records what reached the callback, and whether it came on the main thread. */
    private static class Answer implements Xutils.XCallBack {
        String body;
        String error;
        /**
         * Set by whichever callback ran, so it reports the thread of the last callback.
         */
        boolean onMain;

        @Override
        public void onResponse(String result) {
            body = result;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onError(String errorResult) {
            error = errorResult;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 leaves the queue length to
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Echoes the method, the query and the body.
        server.createContext("/echo", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            // read returns -1 at the end of the stream, so the loop stops there and the buffer
            // holds the whole request body.
            for (int n; (n = in.read(buf)) > 0; ) {
                body.write(buf, 0, n);
            }
            // A POST with a body parameter has no query string, so getQuery() is null and the
            // reply reads "POST null qtype=10003". A GET has an empty body, which leaves a
            // trailing space: "GET qtype=10060 ".
            byte[] reply = (exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery() + " "
                    + body.toString("UTF-8")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.createContext("/fail", exchange -> {
            // A length of -1 sends the 500 with no response body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Main-looper tasks run only when the looper is idled, so callbacks posted there fire inside
     * this loop. The sleep gives the network thread time to work. After 20 seconds it returns
     * anyway, and the null checks in the test then fail.
     */
    private Answer await(Answer answer) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (answer.body == null && answer.error == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return answer;
    }

    @Test
    public void postBodyReachesOnResponseOnMainThread() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        RequestParams params = new RequestParams(base + "/echo");
        params.addBodyParameter("qtype", "10003");
        Answer answer = new Answer();
        Xutils.getInstance().post(params, answer);
        await(answer);
        assertNull(answer.error);
        // The body parameter travels in the request body, not the query, hence the null between
        // the two.
        assertEquals("POST null qtype=10003", answer.body);
        assertTrue(answer.onMain);
    }

    @Test
    public void getBodyReachesOnResponseOnMainThread() throws Exception {
        RequestParams params = new RequestParams(base + "/echo");
        params.addQueryStringParameter("qtype", "10060");
        Answer answer = new Answer();
        Xutils.getInstance().get(params, answer);
        await(answer);
        assertNull(answer.error);
        assertEquals("GET qtype=10060 ", answer.body);
        assertTrue(answer.onMain);
    }

    @Test
    public void httpErrorReachesOnError() throws Exception {
        Answer answer = new Answer();
        // /fail answers 500, which must arrive as an error with no body.
        Xutils.getInstance().post(new RequestParams(base + "/fail"), answer);
        await(answer);
        assertNull(answer.body);
        assertNotNull(answer.error);
        assertTrue(answer.onMain);
    }

    @Test
    public void unreachablePortReachesOnError() throws Exception {
        int port;
        // The socket is bound, its port read, and then it is closed, so nothing listens there and
        // the connection is refused.
        try (ServerSocket free = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            port = free.getLocalPort();
        }
        Answer answer = new Answer();
        Xutils.getInstance().get(new RequestParams("http://127.0.0.1:" + port + "/echo"), answer);
        await(answer);
        assertNull(answer.body);
        assertNotNull(answer.error);
        assertTrue(answer.onMain);
    }
}
