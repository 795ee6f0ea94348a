// Stand-in for OnvifDevice of the com.rvirin.onvif.onvifcamera ONVIF client, which no registry
// serves. Only the members the project calls, plus ptzPanTilt/ptzZoom, which send the requests of
// the PtzPantiltControll/PtzZoomControll types the project's listener handles. The SOAP bodies
// follow the ONVIF Device, Media and PTZ service specifications (SOAP 1.2 over HTTP POST,
// WS-Security UsernameToken with PasswordDigest).
package com.rvirin.onvif.onvifcamera;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * A small ONVIF client for one device, addressed as "host:port". Requests go one at a time, off
 * the main thread, to http://host:port/onvif/device_service (device service) and to the media
 * service's path from GetServices (the device service until GetServices has answered). The media
 * service is reached on the host:port this device was created with, whatever host the XAddr names,
 * so a camera behind a forwarded port still works. Each outcome goes to the listener on the main
 * thread. PTZ requests (ptzPanTilt, ptzZoom) go to the PTZ service's path from GetServices and act on
 * the profile last passed to getStreamURI.
 */
public class OnvifDevice {
    private static final String TAG = "OnvifDevice";
    private static final String DEVICE_SERVICE_PATH = "/onvif/device_service";
    private static final int TIMEOUT_MS = 10000;

    private static final String NS_SOAP = "http://www.w3.org/2003/05/soap-envelope";
    private static final String NS_DEVICE = "http://www.onvif.org/ver10/device/wsdl";
    private static final String NS_MEDIA = "http://www.onvif.org/ver10/media/wsdl";
    private static final String NS_PTZ = "http://www.onvif.org/ver20/ptz/wsdl";
    private static final String NS_SCHEMA = "http://www.onvif.org/ver10/schema";
    private static final String NS_WSSE =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String NS_WSU =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd";
    private static final String PASSWORD_DIGEST =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordDigest";
    private static final String BASE64_BINARY =
            "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-soap-message-security-1.0#Base64Binary";

    private final String baseUrl;
    private final String username;
    private final String password;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread t = new Thread(r, "OnvifDevice");
                t.setDaemon(true);
                return t;
            });
    private final SecureRandom random = new SecureRandom();

    private volatile OnvifListener listener;
    private volatile String mediaServicePath = DEVICE_SERVICE_PATH;
    private volatile String ptzServicePath = DEVICE_SERVICE_PATH;
    /** Token of the profile last asked for a stream URI; PTZ requests act on it. */
    private volatile String ptzProfileToken;
    private volatile List<MediaProfile> mediaProfiles = Collections.emptyList();
    private volatile String streamUri;

    /**
     * @param ipAddress host:port of the camera's ONVIF HTTP service ("http://" may lead)
     */
    public OnvifDevice(String ipAddress, String username, String password) {
        String address = ipAddress.trim();
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }
        while (address.endsWith("/")) {
            address = address.substring(0, address.length() - 1);
        }
        this.baseUrl = address;
        this.username = username;
        this.password = password;
    }

    public void setListener(OnvifListener listener) {
        this.listener = listener;
    }

    /** GetServices on the device service; remembers the media service's path. */
    public void getServices() {
        send(new OnvifRequest(OnvifRequest.Type.GetServices,
                "<GetServices xmlns=\"" + NS_DEVICE + "\"><IncludeCapability>false</IncludeCapability></GetServices>"),
                DEVICE_SERVICE_PATH);
    }

    public void getDeviceInformation() {
        send(new OnvifRequest(OnvifRequest.Type.GetDeviceInformation,
                "<GetDeviceInformation xmlns=\"" + NS_DEVICE + "\"/>"), DEVICE_SERVICE_PATH);
    }

    /** GetProfiles on the media service; the result is read with getMediaProfile(). */
    public void getProfiles() {
        send(new OnvifRequest(OnvifRequest.Type.GetProfiles,
                "<GetProfiles xmlns=\"" + NS_MEDIA + "\"/>"), mediaServicePath);
    }

    /** GetStreamUri (RTP unicast over RTSP) for the profile; the result is read with getRtspUrl(). */
    public void getStreamURI(MediaProfile profile) {
        ptzProfileToken = profile.getToken();
        send(new OnvifRequest(OnvifRequest.Type.GetStreamURI,
                "<GetStreamUri xmlns=\"" + NS_MEDIA + "\">"
                        + "<StreamSetup>"
                        + "<Stream xmlns=\"" + NS_SCHEMA + "\">RTP-Unicast</Stream>"
                        + "<Transport xmlns=\"" + NS_SCHEMA + "\"><Protocol>RTSP</Protocol></Transport>"
                        + "</StreamSetup>"
                        + "<ProfileToken>" + escape(profile.getToken()) + "</ProfileToken>"
                        + "</GetStreamUri>"), mediaServicePath);
    }

    /**
     * PTZ ContinuousMove of pan and tilt at the given speeds (-1..1, generic velocity space), or PTZ
     * Stop of pan/tilt when both are 0. Reported as PtzPantiltControll.
     */
    public void ptzPanTilt(float panSpeed, float tiltSpeed) {
        if (panSpeed == 0 && tiltSpeed == 0) {
            sendPtz(OnvifRequest.Type.PtzPantiltControll, "<PanTilt>true</PanTilt><Zoom>false</Zoom>", null);
        } else {
            sendPtz(OnvifRequest.Type.PtzPantiltControll, null, String.format(Locale.US,
                    "<PanTilt xmlns=\"%s\" x=\"%.2f\" y=\"%.2f\"/>", NS_SCHEMA, panSpeed, tiltSpeed));
        }
    }

    /**
     * PTZ ContinuousMove of zoom at the given speed (-1..1; positive zooms in), or PTZ Stop of zoom
     * when it is 0. Reported as PtzZoomControll.
     */
    public void ptzZoom(float zoomSpeed) {
        if (zoomSpeed == 0) {
            sendPtz(OnvifRequest.Type.PtzZoomControll, "<PanTilt>false</PanTilt><Zoom>true</Zoom>", null);
        } else {
            sendPtz(OnvifRequest.Type.PtzZoomControll, null, String.format(Locale.US,
                    "<Zoom xmlns=\"%s\" x=\"%.2f\"/>", NS_SCHEMA, zoomSpeed));
        }
    }

    /** Stop when stopParts is given, else ContinuousMove with the velocity element. */
    private void sendPtz(OnvifRequest.Type type, String stopParts, String velocity) {
        String token = ptzProfileToken;
        if (token == null && !mediaProfiles.isEmpty()) {
            token = mediaProfiles.get(0).getToken();
        }
        String body;
        if (stopParts != null) {
            body = "<Stop xmlns=\"" + NS_PTZ + "\"><ProfileToken>" + escape(token) + "</ProfileToken>"
                    + stopParts + "</Stop>";
        } else {
            body = "<ContinuousMove xmlns=\"" + NS_PTZ + "\"><ProfileToken>" + escape(token) + "</ProfileToken>"
                    + "<Velocity>" + velocity + "</Velocity></ContinuousMove>";
        }
        OnvifRequest request = new OnvifRequest(type, body);
        if (token == null) {
            // No profile known yet: nothing to move.
            deliver(new OnvifResponse(request, false, "No media profile for PTZ"));
            return;
        }
        send(request, ptzServicePath);
    }

    /** The profiles of the last successful GetProfiles, in the device's order. */
    public List<MediaProfile> getMediaProfile() {
        return mediaProfiles;
    }

    /**
     * The URI of the last successful GetStreamUri, with this device's user name and password put
     * in front of the host when the URI carries none; null before any.
     */
    public String getRtspUrl() {
        String uri = streamUri;
        if (uri == null || username == null || username.isEmpty()) {
            return uri;
        }
        int schemeEnd = uri.indexOf("://");
        if (schemeEnd < 0) {
            return uri;
        }
        int authorityStart = schemeEnd + 3;
        int authorityEnd = uri.indexOf('/', authorityStart);
        String authority = authorityEnd < 0 ? uri.substring(authorityStart) : uri.substring(authorityStart, authorityEnd);
        if (authority.contains("@")) {
            return uri;
        }
        String credentials = password == null ? username : username + ":" + password;
        return uri.substring(0, authorityStart) + credentials + "@" + uri.substring(authorityStart);
    }

    private void send(OnvifRequest request, String path) {
        executor.execute(() -> {
            OnvifResponse response;
            try {
                Document answer = post(path, envelope(request.getBody()));
                handleAnswer(request.getType(), answer);
                response = new OnvifResponse(request, true, null);
            } catch (Exception e) {
                String error = e.getMessage() != null ? e.getMessage() : e.toString();
                Log.w(TAG, request.getType() + " failed: " + error);
                response = new OnvifResponse(request, false, error);
            }
            deliver(response);
        });
    }

    private void deliver(OnvifResponse response) {
        mainHandler.post(() -> {
            OnvifListener l = listener;
            if (l != null) {
                l.requestPerformed(response);
            }
        });
    }

    /** Reads what the request type needs out of its answer; throws when the answer lacks it. */
    private void handleAnswer(OnvifRequest.Type type, Document answer) throws IOException {
        switch (type) {
            case GetServices: {
                Element body = responseElement(answer, "GetServicesResponse");
                for (Element service : children(body, "Service")) {
                    String namespace = childText(service, "Namespace");
                    String xAddr = childText(service, "XAddr");
                    if (xAddr == null || xAddr.isEmpty()) {
                        continue;
                    }
                    if (NS_MEDIA.equals(namespace)) {
                        mediaServicePath = pathOf(xAddr);
                    } else if (NS_PTZ.equals(namespace)) {
                        ptzServicePath = pathOf(xAddr);
                    }
                }
                break;
            }
            case GetDeviceInformation: {
                Element info = responseElement(answer, "GetDeviceInformationResponse");
                Log.d(TAG, "device: " + childText(info, "Manufacturer") + " " + childText(info, "Model")
                        + " firmware " + childText(info, "FirmwareVersion"));
                break;
            }
            case GetProfiles: {
                Element body = responseElement(answer, "GetProfilesResponse");
                List<MediaProfile> profiles = new ArrayList<>();
                for (Element profile : children(body, "Profiles")) {
                    String name = childText(profile, "Name");
                    profiles.add(new MediaProfile(name == null ? "" : name, profile.getAttribute("token")));
                }
                mediaProfiles = Collections.unmodifiableList(profiles);
                break;
            }
            case GetStreamURI: {
                Element body = responseElement(answer, "GetStreamUriResponse");
                List<Element> mediaUri = children(body, "MediaUri");
                String uri = mediaUri.isEmpty() ? null : childText(mediaUri.get(0), "Uri");
                if (uri == null || uri.isEmpty()) {
                    throw new IOException("GetStreamUriResponse has no MediaUri/Uri");
                }
                streamUri = uri;
                break;
            }
            case PtzPantiltControll:
            case PtzZoomControll:
                if (answer.getElementsByTagNameNS(NS_PTZ, "ContinuousMoveResponse").getLength() == 0
                        && answer.getElementsByTagNameNS(NS_PTZ, "StopResponse").getLength() == 0) {
                    throw new IOException("Answer has no ContinuousMoveResponse or StopResponse");
                }
                break;
            default:
                break;
        }
    }

    private String envelope(String body) {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
                .append("<s:Envelope xmlns:s=\"").append(NS_SOAP).append("\">");
        if (username != null && !username.isEmpty()) {
            byte[] nonce = new byte[16];
            random.nextBytes(nonce);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            String created = format.format(new Date());
            sb.append("<s:Header>")
                    .append("<wsse:Security s:mustUnderstand=\"1\" xmlns:wsse=\"").append(NS_WSSE)
                    .append("\" xmlns:wsu=\"").append(NS_WSU).append("\">")
                    .append("<wsse:UsernameToken>")
                    .append("<wsse:Username>").append(escape(username)).append("</wsse:Username>")
                    .append("<wsse:Password Type=\"").append(PASSWORD_DIGEST).append("\">")
                    .append(passwordDigest(nonce, created)).append("</wsse:Password>")
                    .append("<wsse:Nonce EncodingType=\"").append(BASE64_BINARY).append("\">")
                    .append(Base64.encodeToString(nonce, Base64.NO_WRAP)).append("</wsse:Nonce>")
                    .append("<wsu:Created>").append(created).append("</wsu:Created>")
                    .append("</wsse:UsernameToken>")
                    .append("</wsse:Security>")
                    .append("</s:Header>");
        }
        sb.append("<s:Body>").append(body).append("</s:Body></s:Envelope>");
        return sb.toString();
    }

    /** Base64(SHA-1(nonce + created + password)). */
    private String passwordDigest(byte[] nonce, String created) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            sha1.update(nonce);
            sha1.update(created.getBytes(StandardCharsets.UTF_8));
            sha1.update((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sha1.digest(), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POSTs the envelope; returns the parsed answer or throws with the HTTP status / SOAP fault. */
    private Document post(String path, String envelope) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/soap+xml; charset=utf-8");
            byte[] bytes = envelope.getBytes(StandardCharsets.UTF_8);
            conn.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(bytes);
            }
            int status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            byte[] answer = in == null ? new byte[0] : readAll(in);
            Document doc = null;
            if (answer.length > 0) {
                try {
                    doc = parse(answer);
                } catch (Exception e) {
                    if (status < 400) {
                        throw new IOException("Unreadable answer: " + e.getMessage(), e);
                    }
                }
            }
            String fault = doc == null ? null : faultReason(doc);
            if (status < 200 || status >= 300 || fault != null) {
                throw new IOException("HTTP " + status + (fault != null ? ": " + fault : ""));
            }
            if (doc == null) {
                throw new IOException("Empty answer");
            }
            return doc;
        } finally {
            conn.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Document parse(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        try {
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (Exception ignored) {
            // Not every parser knows the feature.
        }
        DocumentBuilder builder = factory.newDocumentBuilder();
        return builder.parse(new ByteArrayInputStream(xml));
    }

    /** The reason text of a SOAP 1.2 (Reason/Text) or 1.1 (faultstring) fault, or null. */
    private static String faultReason(Document doc) {
        NodeList faults = doc.getElementsByTagNameNS("*", "Fault");
        if (faults.getLength() == 0) {
            return null;
        }
        Element fault = (Element) faults.item(0);
        NodeList texts = fault.getElementsByTagNameNS("*", "Text");
        if (texts.getLength() > 0) {
            return texts.item(0).getTextContent().trim();
        }
        NodeList strings = fault.getElementsByTagNameNS("*", "faultstring");
        if (strings.getLength() > 0) {
            return strings.item(0).getTextContent().trim();
        }
        return "SOAP fault";
    }

    private static Element responseElement(Document doc, String localName) throws IOException {
        NodeList found = doc.getElementsByTagNameNS("*", localName);
        if (found.getLength() == 0) {
            throw new IOException("Answer has no " + localName);
        }
        return (Element) found.item(0);
    }

    private static List<Element> children(Element parent, String localName) {
        List<Element> result = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.ELEMENT_NODE && localName.equals(n.getLocalName())) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static String childText(Element parent, String localName) {
        List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    /** Path and query of an XAddr such as http://10.0.0.5/onvif/Media. */
    private static String pathOf(String xAddr) {
        String s = xAddr.trim().split("\\s+")[0];
        int schemeEnd = s.indexOf("://");
        int pathStart = s.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3);
        return pathStart < 0 ? "/" : s.substring(pathStart);
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
