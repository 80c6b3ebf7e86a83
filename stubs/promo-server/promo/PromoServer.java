/*
 * Stand-in for the promo server that FrontPage reaches at its promo_server address, which can't
 * be had here. Not part of the app: the start command and the tests run it on 127.0.0.1.
 * - /phone_update_software/adding_play_store.php answers the seven ';'-separated values of its
 *   data file; the two image values name files beside the data file and are answered as the
 *   addresses this server serves them at.
 * - /phone_update_software/click_count_game_show_phone.php and click_count_traffic_fine_phone.php
 *   count clicks per android_phone_id and package_name of the query (GET or POST), print each
 *   click and answer its count.
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class PromoServer {
    private static final String PATH = "/phone_update_software/";

    private final HttpServer server;
    private final File folder;
    private final String[] values;
    private final Map<String, Integer> clicks = new HashMap<>();

    private PromoServer(int port, File dataFile) throws IOException {
        folder = dataFile.getAbsoluteFile().getParentFile();
        values = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8).trim().split(";");
        if (values.length != 7) {
            throw new IOException(dataFile + " holds " + values.length + " values, not 7");
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Serves the data file's promos on 127.0.0.1 at this port. */
    public static PromoServer start(int port, File dataFile) throws IOException {
        return new PromoServer(port, dataFile);
    }

    public void stop() {
        server.stop(0);
    }

    /** The clicks counted at this endpoint for a phone and package. */
    public synchronized int clicks(String endpoint, String phoneId, String packageName) {
        return clicks.getOrDefault(endpoint + " " + phoneId + " " + packageName, 0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String name = exchange.getRequestURI().getPath().substring(PATH.length());
        byte[] answer;
        if (name.equals("adding_play_store.php")) {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
            String[] promo = values.clone();
            promo[0] = base + promo[0];
            promo[3] = base + promo[3];
            answer = String.join(";", promo).getBytes(StandardCharsets.UTF_8);
        } else if (name.equals("click_count_game_show_phone.php") || name.equals("click_count_traffic_fine_phone.php")) {
            answer = String.valueOf(click(name, query(exchange.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8);
        } else {
            File image = new File(folder, name);
            if (!name.contains("/") && image.isFile() && name.endsWith(".png")) {
                answer = Files.readAllBytes(image.toPath());
                exchange.getResponseHeaders().set("Content-Type", "image/png");
            } else {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(answer);
        }
    }

    private synchronized int click(String endpoint, Map<String, String> query) {
        String phoneId = query.get("android_phone_id");
        String packageName = query.get("package_name");
        int count = clicks.merge(endpoint + " " + phoneId + " " + packageName, 1, Integer::sum);
        System.out.println("click " + endpoint + " android_phone_id=" + phoneId + " package_name=" + packageName + " count=" + count);
        return count;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Runs the server from the command line: port and data file. */
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("promo server on http://127.0.0.1:" + args[0] + PATH);
    }
}
