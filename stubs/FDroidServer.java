// Stand-in for the F-Droid package API and repo: for a folder of com.aurora.store_<versionCode>.apk
// files it answers /api/v1/packages/com.aurora.store (suggestedVersionCode = the highest code) and
// serves /repo/<file>. Point the app at it with -Dfdroid.server=http://127.0.0.1:<port>.
// Run: java stubs/FDroidServer.java <port> <folder>
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Answers the package API from APK file names alone: packages entries carry only versionCode,
 * without the versionName F-Droid also gives, and suggestedVersionCode is simply the highest code,
 * not the one F-Droid's app metadata picks; /repo/ serves any plain file of the folder.
 */
public class FDroidServer {
    public static void main(String[] args) throws IOException {
        Path folder = Path.of(args[1]);
        Pattern apkName = Pattern.compile("(.+)_(\\d+)\\.apk");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/v1/packages/")) {
                String packageName = path.substring(17);
                List<Long> codes;
                try (Stream<Path> files = Files.list(folder)) {
                    codes = files.map(p -> apkName.matcher(p.getFileName().toString())).filter(Matcher::matches)
                            .filter(m -> m.group(1).equals(packageName)).map(m -> Long.parseLong(m.group(2))).sorted().collect(Collectors.toList());
                }
                if (codes.isEmpty()) { send(exchange, 404, new byte[0]); return; }
                String packages = codes.stream().map(c -> "{\"versionCode\":" + c + "}").collect(Collectors.joining(","));
                send(exchange, 200, ("{\"packageName\":\"" + packageName + "\",\"suggestedVersionCode\":" + codes.get(codes.size() - 1)
                        + ",\"packages\":[" + packages + "]}").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/repo/") && !path.substring(6).contains("/") && Files.isRegularFile(folder.resolve(path.substring(6)))) {
                send(exchange, 200, Files.readAllBytes(folder.resolve(path.substring(6))));
            } else {
                send(exchange, 404, new byte[0]);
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
