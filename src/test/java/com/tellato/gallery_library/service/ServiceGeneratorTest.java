/*
 * Checks a Retrofit service built by ServiceGenerator against a local MockWebServer. The three
 * queued responses are served in request order to the three calls. Together they cover a JSON
 * object, a JSON array and a 404.
 */
package com.tellato.gallery_library.service;

import static org.junit.Assert.assertEquals;

import com.tellato.gallery_library.data.FirebasePaintingData;

import org.junit.After;
import org.junit.Test;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.HttpException;

public class ServiceGeneratorTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        // Shuts the mock server down after each test so its port and threads are released.
        server.shutdown();
    }

    @Test
    public void serviceFetchesAndParsesJsonAndReportsHttpErrors() throws Exception {
        // Responses are handed out in the order requests arrive, so the calls below must keep this
        // order.
        server.enqueue(new MockResponse().setBody("{\"value\":\"42\"}"));
        server.enqueue(new MockResponse().setBody("[{\"name\":\"Sunflowers\",\"imageUrl\":\"https://example.com/sunflowers.jpg\"},"
                + "{\"name\":\"Irises\",\"imageUrl\":\"https://example.com/irises.jpg\"}]"));
        server.enqueue(new MockResponse().setResponseCode(404));
        server.start();
        FireBaseLogicService service = ServiceGenerator.createService(FireBaseLogicService.class, server.url("/").toString());

        assertEquals("42", service.getSingleValue("settings/value.json").blockingFirst().value);
        // The request path shows the relative path was appended to the server's "/" base URL.
        assertEquals("/settings/value.json", server.takeRequest().getPath());

        FirebasePaintingData[] paintings = service.getPaintings("paintings.json").blockingFirst();
        assertEquals(2, paintings.length);
        assertEquals("Irises", paintings[1].name);
        assertEquals("https://example.com/irises.jpg", paintings[1].imageUrl);

        // test() subscribes without blocking and awaitDone waits up to 5 seconds. A 404 reaches
        // the subscriber as an HttpException error rather than as parsed data.
        service.getPaintings("missing.json").test().awaitDone(5, TimeUnit.SECONDS)
                .assertError(HttpException.class);
    }
}
