// Stand-in for the runtime library anywheresoftware.b4a, which no registry serves: the members the app
// calls, written from its callers and running on real Android APIs.
package anywheresoftware.b4a.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.BA;

/**
 * Runs requests off the main thread and raises <name>_responsesuccess(response, taskId) or
 * <name>_responseerror(reason, statusCode, taskId) on the main thread.
 */
public class HttpClientWrapper {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Execute(final BA ba, final HttpUriRequestWrapper request, final int taskId) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
                int status = connection.getResponseCode();
                if (status >= 200 && status < 300) {
                    HttpResponeWrapper response = new HttpResponeWrapper(connection);
                    BA.handler.post(() -> ba.raiseEvent(this, eventName + "_responsesuccess", response, taskId));
                } else {
                    String reason = connection.getResponseMessage();
                    connection.disconnect();
                    BA.handler.post(() -> ba.raiseEvent(this, eventName + "_responseerror", reason, status, taskId));
                }
            } catch (IOException e) {
                BA.handler.post(() -> ba.raiseEvent(this, eventName + "_responseerror", e.toString(), -1, taskId));
            }
        }).start();
    }

    /** A request. */
    public static class HttpUriRequestWrapper {
        private String url;

        public void InitializeGet(String url) {
            this.url = url;
        }
    }

    /** A successful response, whose body is still to be read. */
    public static class HttpResponeWrapper {
        private final HttpURLConnection connection;

        HttpResponeWrapper(HttpURLConnection connection) {
            this.connection = connection;
        }

        /** Copies the body into out off the main thread, then raises <eventName>_streamfinish(success, taskId). */
        public void GetAsynchronously(final BA ba, String eventName, final OutputStream out, final boolean close, final int taskId) {
            final String event = eventName.toLowerCase(BA.cul) + "_streamfinish";
            new Thread(() -> {
                boolean success = true;
                try (InputStream in = connection.getInputStream()) {
                    long copied = in.transferTo(out), length = connection.getContentLengthLong();
                    if (length >= 0 && copied < length)
                        throw new IOException("the body ended after " + copied + " of " + length + " bytes");
                    if (close)
                        out.close();
                } catch (IOException e) {
                    success = false;
                    ba.setLastException(e);
                } finally {
                    connection.disconnect();
                }
                final boolean result = success;
                BA.handler.post(() -> ba.raiseEvent(this, event, result, taskId));
            }).start();
        }
    }
}
