// Stand-in for the web UIs of the site's devices (the camera, the AP and the ST radios), which the
// admin console (com.privilin.nvr.Views.AdminConsoleActivity) shows in its WebViews. The devices
// are hardware, so here each is a plain small HTTP server on 127.0.0.1 with a login page and a
// page behind it:
//   /            redirects to /login.htm?
//   /login.htm   a form with the fields username, password and the button b_Login (the element ids
//                the camera model's login script fills in and clicks); the button opens main.htm
//   /main.htm    the page after login, with the menu entry iMenu4
// For runs, start it beside the start command, one device per name:port, e.g.
//   java -cp target/classes standin.DeviceWebUi camera:8899 ap:8898 st:8897
// and point the camera config (SYSTEM_PREF camera_info: camera httpPort, reportList AP/ST ports)
// at those ports, as stubs/seed/nvr-prefs.json does.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class DeviceWebUi {

    /** Serves the pages of the device called name on 127.0.0.1:port (0 picks a free port). */
    public static HttpServer start(String name, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/")) {
                exchange.getResponseHeaders().add("Location", "/login.htm?");
                exchange.sendResponseHeaders(302, -1);
                exchange.close();
            } else if (path.equals("/login.htm")) {
                send(exchange, 200, page(name + " login",
                        "<input id=\"username\" name=\"username\">"
                                + "<input id=\"password\" name=\"password\" type=\"password\">"
                                + "<button id=\"b_Login\" onclick=\"location.href='main.htm'\">Login</button>"));
            } else if (path.equals("/main.htm")) {
                // main.htm is served to every request, logged in or not: the login form checks no
                // username or password and sets no session, and its button only opens main.htm,
                // where a device's own web UI would first ask for valid credentials.
                send(exchange, 200, page(name, "<a id=\"iMenu4\" href=\"main.htm\">Settings</a>"));
            } else {
                send(exchange, 404, page("Not found", path));
            }
        });
        server.start();
        return server;
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static void send(HttpExchange exchange, int status, String html) throws IOException {
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Arguments: name:port for each device; runs until killed. */
    public static void main(String[] args) throws IOException {
        for (String arg : args) {
            int colon = arg.lastIndexOf(':');
            HttpServer server = start(arg.substring(0, colon), Integer.parseInt(arg.substring(colon + 1)));
            System.out.println(arg.substring(0, colon) + " web UI on http://127.0.0.1:"
                    + server.getAddress().getPort() + "/");
        }
    }
}
