/*
 * Working replacement for the maker's storage and speech-to-text server (written here), on the JDK's
 * HttpServer at 127.0.0.1. It keeps uploaded files (POST /api/file/upload, multipart part "file",
 * served back under /files/), answers GET /api/asr/convertFile?reqUrl=<stored file URL> with a task
 * id and GET /api/asr/getConvertResult?requestNo=<task id> with the words that Debian's
 * pocketsphinx_continuous (pocketsphinx-en-us model) recognises in the file, after ffmpeg makes it
 * 16 kHz mono wav; no speech gives an empty text. Needs pocketsphinx, pocketsphinx-en-us and ffmpeg.
 * Replies are {"code":"0","msg":..,"data":".."}; failures carry code "1".
 * Run: java -cp target/classes com.zsxf.server.AsrServer [port] (default 8765), then set the
 * app's SPUtils key api_host to the URL it prints.
 */
package com.zsxf.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class AsrServer {
    private final HttpServer server;
    private final File storage;
    private final Map<String, File> files = new ConcurrentHashMap<>();
    private final Map<String, File> tasks = new ConcurrentHashMap<>();
    /** Each task's text, recognised once: the app polls every 2 s until it has an answer. */
    private final Map<String, String> results = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private AsrServer(int port) throws IOException {
        storage = Files.createTempDirectory("asr-server").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/file/upload", this::upload);
        server.createContext("/files/", this::download);
        server.createContext("/api/asr/convertFile", this::convertFile);
        server.createContext("/api/asr/getConvertResult", this::getConvertResult);
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port). */
    public static AsrServer start(int port) throws IOException {
        AsrServer asrServer = new AsrServer(port);
        asrServer.server.start();
        return asrServer;
    }

    /** The base URL to put under the app's api_host key. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        AsrServer asrServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Storage and speech-to-text server at " + asrServer.getUrl()
                + " (set the app's api_host to it); Ctrl-C stops it.");
    }

    private void upload(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (!"POST".equals(exchange.getRequestMethod()) || at < 0) {
            reply(exchange, fail("需要以 multipart 上传文件"));
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        byte[] delimiter = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim())
                .getBytes(StandardCharsets.ISO_8859_1);
        for (int start = indexOf(body, delimiter, 0); start >= 0; ) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, start + delimiter.length);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int nameAt = headers.indexOf("filename=\"");
            if (headers.contains("name=\"file\"") && nameAt >= 0) {
                String name = headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
                String id = String.valueOf(ids.incrementAndGet());
                File dir = new File(storage, id);
                dir.mkdirs();
                File file = new File(dir, name.isEmpty() ? "file" : name);
                // The part's content ends with the CRLF before the next delimiter.
                Files.write(file.toPath(), Arrays.copyOfRange(body, headersEnd + 4, next - 2));
                files.put(id, file);
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply(exchange, ok("http://" + (host == null ? "127.0.0.1" : host) + "/files/" + id + "/"
                        + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20")));
                return;
            }
            start = next;
        }
        reply(exchange, fail("没有文件"));
    }

    private void download(HttpExchange exchange) throws IOException {
        File file = stored(exchange.getRequestURI().getPath());
        if (file == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void convertFile(HttpExchange exchange) throws IOException {
        File file = stored(query(exchange).get("reqUrl"));
        if (file == null) {
            reply(exchange, fail("文件不存在"));
            return;
        }
        String taskId = "task" + ids.incrementAndGet();
        tasks.put(taskId, file);
        reply(exchange, ok(taskId));
    }

    private void getConvertResult(HttpExchange exchange) throws IOException {
        String taskId = query(exchange).get("requestNo");
        File file = taskId == null ? null : tasks.get(taskId);
        if (file == null) {
            reply(exchange, fail("处理失败"));
            return;
        }
        String text = results.get(taskId);
        if (text == null) {
            text = recognise(file, new File(storage, taskId + ".wav"));
            if (text != null) {
                results.put(taskId, text);
            }
        }
        reply(exchange, text == null ? fail("处理失败") : ok(text));
    }

    /** The words pocketsphinx recognises in file, made 16 kHz mono wav first; null if a tool fails. */
    private static String recognise(File file, File wav) throws IOException {
        String text = run("ffmpeg", "-nostdin", "-v", "error", "-y", "-i", file.getPath(), "-ar", "16000",
                "-ac", "1", "-acodec", "pcm_s16le", wav.getPath()) == null ? null
                : run("pocketsphinx_continuous", "-infile", wav.getPath(), "-logfn", "/dev/null");
        // One line per utterance.
        return text == null ? null : text.trim().replaceAll("\\s+", " ");
    }

    /** The command's output, or null if it fails. */
    private static String run(String... cmd) throws IOException {
        Process process = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        try {
            return process.waitFor() == 0 ? out : null;
        } catch (InterruptedException e) {
            return null;
        }
    }

    /** The stored file that a /files/<id>/<name> path or URL names, or null. */
    private File stored(String url) {
        int at = url == null ? -1 : url.indexOf("/files/");
        if (at < 0) {
            return null;
        }
        String id = url.substring(at + 7).split("/")[0];
        return files.get(id);
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> map = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }

    private static String ok(String data) {
        return "{\"code\":\"0\",\"msg\":\"成功\",\"data\":\"" + escape(data) + "\"}";
    }

    private static String fail(String msg) {
        return "{\"code\":\"1\",\"msg\":\"" + escape(msg) + "\",\"data\":null}";
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
