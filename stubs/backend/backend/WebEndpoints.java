package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the hybrid web pages fetch beside the business endpoints: a server-sent event stream (the page's
 * sseRequest) and the offline H5 package (downloadToFolder with unzip).
 *
 * - GET web/sse?text=...: one event per word of text ("data: <word>"), then the stream ends; a missing
 *   token is refused (401), as the app's streams need the login.
 * - GET h5/package/{name}.zip: a zip holding {name}/index.html, a page titled with the name.
 */
public class WebEndpoints implements Area {

    @Override
    public void register(Backend backend) {
        backend.get("web/sse", r -> {
            r.session();
            StringBuilder events = new StringBuilder();
            for (String word : r.required("text").trim().split("\\s+")) {
                events.append("data: ").append(word).append("\n\n");
            }
            return new Backend.Raw("text/event-stream", events.toString().getBytes(StandardCharsets.UTF_8));
        });
        backend.get("h5/package/{name}", r -> {
            String name = r.pathParams.get("name").replaceAll("\\.zip$", "");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry(name + "/index.html"));
                zip.write(("<html><head><title>" + name + "</title></head><body></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new Backend.Raw("application/zip", bytes.toByteArray());
        });
    }
}
