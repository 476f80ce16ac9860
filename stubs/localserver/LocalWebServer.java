// Stand-in for the app's own web server, which can't be had: its PHP scripts under /scorer
// (picture upload and removal, the points structure, the images it serves), the order script under
// /razorpay_new1feb and the FCM legacy send, on the JDK's com.sun.net.httpserver. Uploaded pictures
// are kept in a temp folder; the points structure is read from points_structure.json beside this
// class.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class LocalWebServer {

    private static HttpServer server;
    // Holds the folders teamlogos/, teambanner/ and playerpic/ of uploaded pictures.
    private static File folder;
    private static int orders;
    private static int messages;

    public static synchronized void start(int port) {
        if (server != null) return;
        try {
            folder = Files.createTempDirectory("localserver").toFile();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    try {
                        answer(exchange);
                    } finally {
                        exchange.close();
                    }
                }
            });
            server.start();
        } catch (java.net.BindException e) {
            // The port is already served: by this server loaded in another class loader of the same run.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        start(port);
        System.out.println("LocalWebServer on http://localhost:" + port + ", pictures in " + folder);
    }

    private static void answer(HttpExchange exchange) throws IOException {
        // The order script's URL is built with a double slash ("razorpay_new1feb//pay_android.php").
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (path.endsWith(".php")) {
            readParameters(exchange.getRequestHeaders().getFirst("Content-Type"), body, params, files);
        }

        if (path.equals("/scorer/query_uploadTeamLogo.php")) {
            upload(exchange, "teamlogos", params, files);
        } else if (path.equals("/scorer/query_uploadTeamBanner.php")) {
            upload(exchange, "teambanner", params, files);
        } else if (path.equals("/scorer/query_uploadPlayerPic.php")) {
            upload(exchange, "playerpic", params, files);
        } else if (path.equals("/scorer/query_deleteTeamLogo.php")) {
            delete(exchange, "teamlogos", params);
        } else if (path.equals("/scorer/query_deleteTeamBanner.php")) {
            delete(exchange, "teambanner", params);
        } else if (path.equals("/scorer/query_deletePlayerPic.php")) {
            delete(exchange, "playerpic", params);
        } else if (path.equals("/scorer/query_getPointsStructure.php")) {
            send(exchange, 200, "application/json; charset=utf-8", pointsStructure());
        } else if (path.matches("/scorer/(teamlogos|teambanner|playerpic)/[^/]+")) {
            File file = new File(folder, path.substring("/scorer/".length()));
            if (file.isFile()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + path);
            }
        } else if (path.startsWith("/scorer/images/")) {
            send(exchange, 200, "image/png", placeholder(path));
        } else if (path.equals("/razorpay_new1feb/pay_android.php")) {
            createOrder(exchange, params, body);
        } else if (path.equals("/fcm/send")) {
            fcmSend(exchange, new String(body, StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "text/plain; charset=utf-8", "Not found: " + path);
        }
    }

    // Stores the picture under the name the app gives (plus ".png") and drops the one it replaces.
    private static void upload(HttpExchange exchange, String dir, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        byte[] picture = files.get("fileToUpload");
        String name = params.get("new_imagename");
        if (picture == null || name == null) {
            send(exchange, 200, "text/plain; charset=utf-8", "Upload failed: no picture given");
            return;
        }
        File pictures = new File(folder, dir);
        pictures.mkdirs();
        remove(pictures, params.get("prev_imagename"));
        Files.write(new File(pictures, new File(name).getName() + ".png").toPath(), picture);
        send(exchange, 200, "text/plain; charset=utf-8", "Uploaded Successfully");
    }

    private static void delete(HttpExchange exchange, String dir, Map<String, String> params) throws IOException {
        boolean removed = remove(new File(folder, dir), params.get("prev_imagename"));
        send(exchange, 200, "text/plain; charset=utf-8", removed ? "Removed Successfully!!" : "Picture not found");
    }

    // The app names a picture by its file name ("default" or "-" when it has none).
    private static boolean remove(File pictures, String name) {
        if (name == null) return false;
        File file = new File(pictures, new File(name).getName());
        return file.isFile() && file.delete();
    }

    private static byte[] pointsStructure() throws IOException {
        InputStream in = LocalWebServer.class.getResourceAsStream("points_structure.json");
        if (in == null) in = new FileInputStream("stubs/localserver/points_structure.json");
        return readAll(in);
    }

    // The images the app shows from the server are plain solid placeholders: blue-grey portrait
    // screenshots, a green landscape banner for anything else.
    private static byte[] placeholder(String path) throws IOException {
        boolean screenshot = path.contains("screenshot");
        BufferedImage image = new BufferedImage(screenshot ? 360 : 720, screenshot ? 640 : 360, BufferedImage.TYPE_INT_RGB);
        int colour = screenshot ? 0x546E7A : 0x2E7D32;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, colour);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // The app sends x = {"amount":<rupees>}; the order is made for that amount in paise.
    private static void createOrder(HttpExchange exchange, Map<String, String> params, byte[] body) throws IOException {
        String x = params.containsKey("x") ? params.get("x") : new String(body, StandardCharsets.UTF_8);
        Matcher amount = Pattern.compile("\"amount\"\\s*:\\s*\"?(\\d+)").matcher(x);
        if (!amount.find()) {
            send(exchange, 400, "application/json; charset=utf-8", "{\"error\":\"amount is missing\"}");
            return;
        }
        orders++;
        send(exchange, 200, "application/json; charset=utf-8", "{\"order_id\":\"order_" + System.currentTimeMillis() + "_" + orders
                + "\",\"receipt\":\"receipt_" + orders + "\",\"amount\":" + Long.parseLong(amount.group(1)) * 100
                + ",\"currency\":\"INR\",\"status\":\"created\"}");
    }

    // FCM legacy send: the tokens come in "registration_ids" (or one in "to"); each non-empty token
    // is a success, an empty or null one a failure.
    private static void fcmSend(HttpExchange exchange, String json) throws IOException {
        // No request header is read, so a missing or wrong server key still gets 200, where FCM
        // answers 401 to a request without a valid Authorization key.
        Matcher ids = Pattern.compile("\"registration_ids\"\\s*:\\s*\\[([^\\]]*)\\]").matcher(json);
        Matcher to = Pattern.compile("\"to\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\")").matcher(json);
        String list = ids.find() ? ids.group(1) : to.find() ? to.group(1) : "";
        Matcher item = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"|null").matcher(list);
        int success = 0, failure = 0;
        StringBuilder results = new StringBuilder();
        while (item.find()) {
            if (results.length() > 0) results.append(',');
            // Any non-empty token counts as delivered, where FCM reports tokens it does not know
            // with errors such as InvalidRegistration or NotRegistered.
            if (item.group(1) != null && !item.group(1).isEmpty()) {
                success++;
                messages++;
                results.append("{\"message_id\":\"0:").append(messages).append("\"}");
            } else {
                failure++;
                results.append("{\"error\":\"MissingRegistration\"}");
            }
        }
        // A topic address in "to" is also answered in this multicast form, where FCM answers a
        // topic message with a single message_id.
        send(exchange, 200, "application/json; charset=utf-8", "{\"multicast_id\":" + System.currentTimeMillis() + ",\"success\":" + success
                + ",\"failure\":" + failure + ",\"canonical_ids\":0,\"results\":[" + results + "]}");
    }

    // Multipart form data (uploads and removals) or a url-encoded form (the order script).
    private static void readParameters(String contentType, byte[] body, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            byte[] delimiter = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            Pattern name = Pattern.compile("; name=\"([^\"]*)\"");
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int next = indexOf(body, delimiter, start + delimiter.length);
                if (next < 0) break;
                int headersEnd = indexOf(body, blankLine, start);
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(body, headersEnd + blankLine.length, next - 2);
                Matcher m = name.matcher(headers);
                if (m.find()) {
                    if (headers.contains("filename=")) files.put(m.group(1), content);
                    else params.put(m.group(1), new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        send(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }
}
