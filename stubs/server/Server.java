// Stand-in for the app's download servers (updates.example, files.example, content.example): a
// local HTTPS server on 127.0.0.1:443. Files come from the folder of the host's name beside this
// file. The licence lists (updates.example/mb.txt and all of files.example) always refuse: they
// name no device and no e-mail. The key is target/server.p12, made by the build.
// Start: java -cp target/classes server.Server
package server;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Server {
    static final String REFUSED = "# registered devices\n";

    public static HttpsServer start(String root, String keyStore) throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keyStore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", ex -> {
            String host = ex.getRequestHeaders().getFirst("Host").replaceAll(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            byte[] body = null;
            if (host.equals("files.example") || (host.equals("updates.example") && path.equals("/mb.txt")))
                body = REFUSED.getBytes(StandardCharsets.UTF_8);
            else {
                Path f = Paths.get(root, host).resolve(path.substring(1)).normalize();
                if (f.startsWith(Paths.get(root, host)) && Files.isRegularFile(f))
                    body = Files.readAllBytes(f);
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
            } else {
                ex.sendResponseHeaders(200, body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
            ex.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        start("stubs/server", "target/server.p12");
        System.out.println("Serving updates.example, files.example and content.example on 127.0.0.1:443");
    }
}
