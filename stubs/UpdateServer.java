// Stand-in for the app's update host: serves /latest.json for the newest .apk in a folder
// (versionCode and versionName from the command line, sha256 computed from the file) and the APK
// files themselves. Point the app at it with -Dupdates.manifest=http://127.0.0.1:<port>/latest.json.
// Run: java stubs/UpdateServer.java <port> <folder> <versionCode> <versionName>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.stream.Stream;

/**
 * Binds to loopback only and prints the bound port, so port 0 gives a free port to read from
 * stdout. Each latest.json request rescans the folder and rehashes the newest APK, and any
 * failure, such as no APK, answers 500 with the exception text.
 */
public class UpdateServer {
    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            try {
                if (name.equals("latest.json")) {
                    Path apk;
                    try (Stream<Path> files = Files.list(folder)) {
                        apk = files.filter(p -> p.toString().endsWith(".apk")).max(Comparator.comparingLong(p -> p.toFile().lastModified())).orElseThrow();
                    }
                    String sha256 = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(apk)));
                    send(exchange, 200, ("{\"versionCode\":" + Integer.parseInt(args[2]) + ",\"versionName\":\"" + args[3]
                            + "\",\"apk\":\"" + apk.getFileName() + "\",\"sha256\":\"" + sha256 + "\"}").getBytes(StandardCharsets.UTF_8));
                } else if (!name.contains("/") && Files.isRegularFile(folder.resolve(name))) {
                    send(exchange, 200, Files.readAllBytes(folder.resolve(name)));
                } else {
                    send(exchange, 404, new byte[0]);
                }
            } catch (Exception error) {
                send(exchange, 500, String.valueOf(error).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        System.out.println(server.getAddress().getPort());
        System.out.flush();
    }

    static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
