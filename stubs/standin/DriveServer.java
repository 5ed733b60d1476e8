/*
 * Stand-in for the Google Drive v3 server, for tests and the local start. It keeps files on disk.
 *
 * A small HTTP server on 127.0.0.1 that answers the Drive calls the app makes through the Drive
 * client: list files by mimeType, create and update a file with a direct multipart upload,
 * download a file (alt=media) and delete a file. The bearer token names the account, and each
 * account's files sit in their own folder under the storage folder: per file its bytes (<id>.bin)
 * and its metadata (<id>.json holding id, name and mimeType).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public class DriveServer {
    private static final Gson GSON = new Gson();
    private static final Pattern MIME_QUERY = Pattern.compile("mimeType\\s*=\\s*'([^']*)'");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final String FILES = "/drive/v3/files";
    private static final String UPLOAD = "/upload/drive/v3/files";

    private final File storageDir;
    private HttpServer server;
    private ExecutorService executor;

    public DriveServer(File storageDir) {
        this.storageDir = storageDir;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File dir = args.length > 1 ? new File(args[1]) : Files.createTempDirectory("drive").toFile();
        DriveServer driveServer = new DriveServer(dir);
        driveServer.start(port);
        System.out.println(driveServer.rootUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            if (token.isEmpty()) {
                sendError(ex, 401, "Request is missing required authentication credential.");
                return;
            }
            // Any non-empty bearer token is taken as the account name, and its hex form names the
            // folder; Drive instead resolves a valid OAuth token to its user.
            File account = new File(storageDir, hex(token));
            String method = ex.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (method == null) method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            // the client gzips the bodies it uploads
            InputStream in = ex.getRequestBody();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
            byte[] body = in.readAllBytes();
            String id = path.startsWith(FILES + "/") ? path.substring(FILES.length() + 1)
                    : path.startsWith(UPLOAD + "/") ? path.substring(UPLOAD.length() + 1) : null;
            synchronized (this) {
                if (id != null && readMeta(account, id) == null) {
                    sendError(ex, 404, "File not found: " + id);
                } else if (path.equals(FILES) && method.equals("GET")) {
                    list(ex, account, query.get("q"));
                } else if (path.equals(UPLOAD) && method.equals("POST")) {
                    save(ex, account, UUID.randomUUID().toString().replace("-", ""), body);
                } else if (path.startsWith(UPLOAD + "/") && method.equals("PATCH")) {
                    save(ex, account, id, body);
                } else if (path.startsWith(FILES + "/") && method.equals("GET") && "media".equals(query.get("alt"))) {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(new File(account, id + ".bin").toPath()));
                } else if (path.startsWith(FILES + "/") && method.equals("DELETE")) {
                    new File(account, id + ".bin").delete();
                    new File(account, id + ".json").delete();
                    ex.sendResponseHeaders(204, -1);
                } else {
                    // A metadata GET without alt=media, or a PATCH on /drive/v3/files without an
                    // upload, ends here with 400; Drive answers both.
                    sendError(ex, 400, "Unsupported request: " + method + " " + path);
                }
            }
        } catch (IllegalArgumentException | JsonParseException e) {
            sendError(ex, 400, e.getMessage());
        } finally {
            ex.close();
        }
    }

    private void list(HttpExchange ex, File account, String q) throws IOException {
        String mimeType = null;
        if (q != null && !q.trim().isEmpty()) {
            // Only the first mimeType = '...' clause is used and every other term of q is ignored;
            // Drive applies the whole query.
            Matcher m = MIME_QUERY.matcher(q);
            if (!m.find()) throw new IllegalArgumentException("Invalid Value: q");
            mimeType = m.group(1);
        }
        // All matches come in one response with no nextPageToken; Drive pages the list.
        JsonArray files = new JsonArray();
        String[] names = account.list();
        if (names != null) {
            Arrays.sort(names);
            for (String name : names) {
                JsonObject meta = name.endsWith(".json") ? readMeta(account, name.substring(0, name.length() - 5)) : null;
                if (meta != null && (mimeType == null || mimeType.equals(meta.get("mimeType").getAsString()))) {
                    meta.addProperty("kind", "drive#file");
                    files.add(meta);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.add("files", files);
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores the upload under the id, new or existing, and answers the file's metadata. */
    private void save(HttpExchange ex, File account, String id, byte[] body) throws IOException {
        // The body must be multipart whatever uploadType says; Drive also takes media and
        // resumable uploads.
        byte[][] parts = parseMultipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        JsonObject given = GSON.fromJson(new String(parts[0], StandardCharsets.UTF_8), JsonObject.class);
        byte[] media = parts[1];
        JsonObject meta = readMeta(account, id);
        if (meta == null) {
            meta = new JsonObject();
            meta.addProperty("id", id);
            meta.addProperty("name", "Untitled");
            meta.addProperty("mimeType", "application/octet-stream");
        }
        if (given.has("name")) meta.addProperty("name", given.get("name").getAsString());
        if (given.has("mimeType")) meta.addProperty("mimeType", given.get("mimeType").getAsString());
        account.mkdirs();
        Files.write(new File(account, id + ".bin").toPath(), media);
        Files.write(new File(account, id + ".json").toPath(), GSON.toJson(meta).getBytes(StandardCharsets.UTF_8));
        meta.addProperty("kind", "drive#file");
        send(ex, 200, "application/json; charset=UTF-8", GSON.toJson(meta).getBytes(StandardCharsets.UTF_8));
    }

    /** Returns the contents of the first two parts of a multipart/related body, byte for byte. */
    private static byte[][] parseMultipart(String contentType, byte[] body) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new IllegalArgumentException("Missing multipart boundary");
        byte[] delimiter = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[][] parts = new byte[2][];
        // the first delimiter may open the body without the CRLF before it
        int pos = indexOf(body, Arrays.copyOfRange(delimiter, 2, delimiter.length), 0);
        for (int i = 0; i < 2 && pos >= 0; i++) {
            int start = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos) + 2;
            int end = start < 2 ? -1 : indexOf(body, delimiter, start);
            // the part's headers end with an empty line
            int headersEnd = end < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start) + 2;
            if (headersEnd < start || headersEnd + 2 > end) break;
            parts[i] = Arrays.copyOfRange(body, headersEnd + 2, end);
            pos = end + 2;
        }
        if (parts[1] == null) throw new IllegalArgumentException("Multipart body needs a metadata part and a media part");
        return parts;
    }

    private static int indexOf(byte[] data, byte[] target, int from) {
        outer:
        for (int i = from; i <= data.length - target.length; i++) {
            for (int j = 0; j < target.length; j++) {
                if (data[i + j] != target[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    private JsonObject readMeta(File account, String id) throws IOException {
        File file = new File(account, id + ".json");
        if (!file.isFile()) return null;
        return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return query;
    }

    private static String hex(String token) {
        StringBuilder sb = new StringBuilder();
        for (byte b : token.getBytes(StandardCharsets.UTF_8)) sb.append(String.format("%02x", b & 0xff));
        return sb.toString();
    }

    private static void sendError(HttpExchange ex, int code, String message) throws IOException {
        // The error body carries only code and message, without the errors array Drive adds.
        String json = "{\"error\":{\"code\":" + code + ",\"message\":" + GSON.toJson(message) + "}}";
        send(ex, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
