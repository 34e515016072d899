/*
 * Supplies the bytes of a URL, such as an image, through the av callback. A URL that
 * RecordStoreCache already holds comes back from there; any other is fetched over HTTP with the
 * host's stored cookies in a Cookie header. From the reply, each Set-Cookie pair is stored per
 * host, the host and URL go into history, and the whole body is saved to the cache and returned as
 * an in-memory stream.
 */
package Fentatec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.av;

final class LinkHandler
implements av {

    private final Hashtable cookies;

    LinkHandler() {
        cookies = RecordStoreCache.getCookies();
        RecordStoreCache.getHistory();
    }

    public final InputStream a(String url) throws IOException {
        ByteArrayInputStream cached = RecordStoreCache.getResource(url);
        if (cached != null) {
            return cached;
        }
        HttpConnection connection = (HttpConnection) Connector.open(url, Connector.READ);
        try {
            String host = connection.getHost();
            // cookies maps each host to a Hashtable of cookie names and values; a host with no
            // entry sends no Cookie header.
            Hashtable hostCookies = (Hashtable) cookies.get(host);
            if (hostCookies != null) {
                StringBuffer cookie = new StringBuffer();
                for (Enumeration names = hostCookies.keys(); names.hasMoreElements();) {
                    String name = (String) names.nextElement();
                    // Pairs are joined with "; " in the Hashtable's own key order, e.g. a=1; b=2.
                    cookie.append(cookie.length() == 0 ? "" : "; ").append(name).append('=').append(hostCookies.get(name));
                }
                connection.setRequestProperty("Cookie", cookie.toString());
            }
            InputStream in = connection.openInputStream();
            String key;
            for (int i = 0; (key = connection.getHeaderFieldKey(i)) != null; i++) {
                String value = connection.getHeaderField(i);
                int equals = value.indexOf('=');
                // Headers without '=' are skipped; the value ends at the first ';', so "id=7;
                // Path=/" stores id with the value 7.
                if (key.equalsIgnoreCase("Set-Cookie") && equals != -1) {
                    int end = value.indexOf(';');
                    RecordStoreCache.setCookie(host, value.substring(0, equals), value.substring(equals + 1, end == -1 ? value.length() : end));
                }
            }
            RecordStoreCache.addHistory(host, url);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                bytes.write(b);
            }
            in.close();
            byte[] data = bytes.toByteArray();
            RecordStoreCache.saveResource(url, data, false);
            return new ByteArrayInputStream(data);
        } finally {
            connection.close();
        }
    }
}
