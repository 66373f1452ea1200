// Stand-in for the OSS object store (bucket "ash-fit") and the STS service behind common/oss/assumeRole. The OSS
// Android SDK pointed at http://127.0.0.1:<port> uses path-style URLs for an IP endpoint (PUT /ash-fit/<key>) and
// signs with the V1 scheme ("OSS <AccessKeyId>:<signature>" plus x-oss-security-token); this checks the temporary
// credentials it handed out, verifies the signature, stores the object and answers as OSS does (200 with ETag,
// x-oss-request-id, x-oss-hash-crc64ecma; errors as an XML <Error> document).
package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Oss {
    static final String BUCKET = "ash-fit";
    private final Store store;
    final Map<String, Obj> objects = new HashMap<>();
    private final Map<String, Sts> sts = new HashMap<>();

    static final class Obj { byte[] data; String type, etag; int owner; }

    private static final class Sts { String secret, token; long expires; int memberId; }

    Oss(Store store) { this.store = store; }

    /** Temporary credentials for this member, valid for an hour (called under the store lock). */
    Map<String, Object> assumeRole(Store.Member m) {
        Sts s = new Sts();
        String id = "STS." + store.random(24);
        s.secret = store.random(40);
        s.token = Base64.getEncoder().encodeToString(store.random(96).getBytes(StandardCharsets.UTF_8));
        s.expires = Store.now() + 3_600_000L;
        s.memberId = m.id;
        sts.values().removeIf(x -> x.expires < Store.now());
        sts.put(id, s);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String session = "member-" + m.id, roleId = String.valueOf(300000000000000000L + m.id);
        return Store.m("credentials", Store.m("accessKeyId", id, "accessKeySecret", s.secret, "securityToken", s.token,
                        "expiration", iso.format(new Date(s.expires))),
                "assumedRoleUser", Store.m("arn", "acs:ram::" + roleId + ":role/" + BUCKET + "-upload/" + session,
                        "assumedRoleId", roleId + ":" + session),
                "requestId", UUID.randomUUID().toString().toUpperCase());
    }

    void handle(HttpExchange ex, byte[] body) throws IOException {
        String requestId = UUID.randomUUID().toString().replace("-", "").substring(0, 24).toUpperCase();
        String path = ex.getRequestURI().getPath().substring(1);
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash), key = slash < 0 ? "" : path.substring(slash + 1);
        String method = ex.getRequestMethod();
        Headers h = ex.getRequestHeaders();
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        ex.getResponseHeaders().set("Server", "AliyunOSS");
        if (!BUCKET.equals(bucket)) {
            error(ex, 404, "NoSuchBucket", "The specified bucket does not exist.", requestId, null);
            return;
        }
        if (key.isEmpty()) {
            error(ex, 400, "InvalidObjectName", "The specified object is not valid.", requestId, null);
            return;
        }
        synchronized (store) {
            if ("GET".equals(method) || "HEAD".equals(method)) {
                Obj o = objects.get(key);
                if (o == null) {
                    error(ex, 404, "NoSuchKey", "The specified key does not exist.", requestId, null);
                    return;
                }
                ex.getResponseHeaders().set("ETag", o.etag);
                StubServer.send(ex, 200, o.type, o.data);
                return;
            }
            // Only GET, HEAD and PUT are served here, and any other verb gets 405
            // MethodNotAllowed, unlike OSS, which also deletes objects with DELETE and starts and
            // completes multipart uploads with POST. The query string is never read, so a
            // multipart part PUT would be stored as the whole object under its key.
            if (!"PUT".equals(method)) {
                error(ex, 405, "MethodNotAllowed", "The specified method is not allowed against this resource.", requestId, null);
                return;
            }
            String auth = h.getFirst("Authorization");
            if (auth == null || !auth.startsWith("OSS ") || !auth.contains(":")) {
                error(ex, 403, "AccessDenied", "You have no right to access this object because of bucket acl.", requestId, null);
                return;
            }
            String akId = auth.substring(4, auth.lastIndexOf(':')), signature = auth.substring(auth.lastIndexOf(':') + 1);
            Sts s = sts.get(akId);
            if (s == null) {
                error(ex, 403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.", requestId, null);
                return;
            }
            if (s.expires < Store.now()) {
                error(ex, 403, "SecurityTokenExpired", "The security token you provided has expired.", requestId, null);
                return;
            }
            if (!s.token.equals(h.getFirst("x-oss-security-token"))) {
                error(ex, 403, "InvalidSecurityToken", "The security token you provided is invalid.", requestId, null);
                return;
            }
            // The resource signed here is only the bucket and key, with no sub-resources from the
            // query string, unlike OSS, whose V1 canonical resource includes sub-resources such as
            // uploadId and partNumber. The Date header is signed but never compared with the
            // clock, unlike OSS, which rejects a request more than 15 minutes off with
            // RequestTimeTooSkewed.
            String toSign = stringToSign(method, h, "/" + bucket + "/" + key);
            if (!hmacSha1(s.secret, toSign).equals(signature)) {
                error(ex, 403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.",
                        requestId, toSign);
                return;
            }
            byte[] md5 = md5(body);
            String contentMd5 = h.getFirst("Content-MD5");
            if (contentMd5 != null && !contentMd5.equals(Base64.getEncoder().encodeToString(md5))) {
                error(ex, 400, "InvalidDigest", "The Content-MD5 you specified was invalid.", requestId, null);
                return;
            }
            Obj o = new Obj();
            o.data = body;
            o.type = h.getFirst("Content-Type") == null ? "application/octet-stream" : h.getFirst("Content-Type");
            StringBuilder etag = new StringBuilder("\"");
            for (byte b : md5) etag.append(String.format("%02X", b));
            o.etag = etag.append('"').toString();
            o.owner = s.memberId;
            objects.put(key, o);
            ex.getResponseHeaders().set("ETag", o.etag);
            ex.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5));
            ex.getResponseHeaders().set("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(body)));
            StubServer.send(ex, 200, "application/xml", new byte[0]);
            StubServer.log("OSS PUT /" + bucket + "/" + key + " (" + body.length + " bytes) by member " + s.memberId);
        }
    }

    /** The V1 string to sign: verb, Content-MD5, Content-Type, Date, the x-oss-* headers, the resource. */
    private static String stringToSign(String method, Headers h, String resource) {
        TreeMap<String, String> oss = new TreeMap<>();
        for (Map.Entry<String, List<String>> e : h.entrySet()) {
            String k = e.getKey().toLowerCase(Locale.US);
            if (k.startsWith("x-oss-")) oss.put(k, e.getValue().get(0).trim());
        }
        StringBuilder b = new StringBuilder(method).append('\n');
        for (String k : new String[]{"Content-MD5", "Content-Type", "Date"}) b.append(h.getFirst(k) == null ? "" : h.getFirst(k).trim()).append('\n');
        for (Map.Entry<String, String> e : oss.entrySet()) b.append(e.getKey()).append(':').append(e.getValue()).append('\n');
        return b.append(resource).toString();
    }

    private static void error(HttpExchange ex, int status, String code, String msg, String requestId, String toSign) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>\n  <Code>" + code + "</Code>\n  <Message>" + msg
                + "</Message>\n  <RequestId>" + requestId + "</RequestId>\n  <HostId>127.0.0.1</HostId>\n"
                + (toSign == null ? "" : "  <StringToSign>" + toSign.replace("&", "&amp;").replace("<", "&lt;") + "</StringToSign>\n")
                + "</Error>\n";
        StubServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
        StubServer.log("OSS " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + code);
    }

    static String hmacSha1(String secret, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits set at start and end). */
    static long crc64(byte[] data) {
        long crc = -1L;
        for (byte x : data) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
        }
        return ~crc;
    }
}
