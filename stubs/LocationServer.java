/*
 * Stand-in for the location server and its map renderer, which can't be had: a small HTTP
 * server on loopback that answers the app's commands from state it keeps in memory, loaded
 * from a data file (stubs/server-data.txt), and draws plain map images.
 *
 * Start: java stubs/LocationServer.java [port] [data file]   (defaults 8080, stubs/server-data.txt)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class LocationServer {
    /** Who lets this phone locate them, by number with the 34 prefix: alias, latitude, longitude, place, precision. */
    public final Map<String, String[]> people = new LinkedHashMap<>();
    /** Who may locate this phone, by number with the 34 prefix: their ranges of dayIni, dayFin, timeIni, timeEnd. */
    public final Map<String, List<String[]>> locators = new LinkedHashMap<>();
    /** Nearby services: keyword, name, phone, address, city, link. */
    public final List<String[]> services = new ArrayList<>();
    /** This phone's own latitude, longitude and place. */
    public String[] me;
    public String info = "";
    public boolean locatable = true;
    /** The fixes of the last excursion (message, x, y, uncertainty, date); null before the first. */
    public List<String[]> excursion;
    public String monitor;
    public long excursionEnd;
    private HttpServer http;

    public static void main(String[] args) throws IOException {
        LocationServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : "stubs/server-data.txt");
        System.out.println("Location server stand-in on http://127.0.0.1:" + server.port() + "/dradevo");
    }

    /** Loads the data file and listens on loopback; port 0 takes a free one. */
    public static LocationServer start(int port, String dataFile) throws IOException {
        LocationServer server = new LocationServer();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            if (f[0].equals("person")) {
                server.people.put(f[1], new String[] {f[2], f[3], f[4], f[5], f[6]});
            } else if (f[0].equals("me")) {
                server.me = new String[] {f[1], f[2], f[3]};
            } else if (f[0].equals("service")) {
                server.services.add(new String[] {f[1], f[2], f[3], f[4], f[5], f[6]});
            } else if (f[0].equals("info")) {
                server.info = f[1];
            }
        }
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body;
        String type = "text/xml; charset=UTF-8";
        try {
            if (exchange.getRequestURI().getPath().endsWith("/mapa")) {
                body = map(decode(query).split(" "));
                type = "image/png";
            } else {
                String command = "";
                for (String parameter : query.split("&")) {
                    if (parameter.startsWith("SYMBIAN=")) {
                        command = decode(parameter.substring(8));
                    }
                }
                String host = exchange.getRequestHeaders().getFirst("Host");
                body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><FAF>" + answer(command.split(" ", -1), host)
                        + "</FAF>").getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            body = error(9, "Petición no válida").getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply's elements for one command, its words split on spaces. */
    private String answer(String[] w, String host) {
        String command = w[0];
        // Numbers are held with the 34 prefix; the app sends their last nine digits.
        String number = w.length > 1 && w[1].length() >= 9 ? "34" + w[1].substring(w[1].length() - 9) : "";
        if (command.equals("LISTA")) {
            StringBuilder xml = new StringBuilder();
            for (String locator : locators.keySet()) {
                xml.append(group("LOCATOR", locator));
            }
            for (Map.Entry<String, String[]> person : people.entrySet()) {
                xml.append(group("LOCATABLE", person.getKey())).append(value("STATUS", "ACTIVE"))
                        .append(value("ALIAS", person.getValue()[0]));
            }
            return xml.toString();
        } else if (command.equals("BUSCAR") && w.length == 2 && w[1].matches("\\d{9}")) {
            String[] p = people.get(number);
            if (p == null) {
                return error(2, "El número " + w[1] + " no le ha dado permiso para localizarle");
            }
            String who = p[0].isEmpty() ? number.substring(2) : p[0];
            String literal = p[1].equals("0.0") && p[2].equals("0.0") ? who + " no está localizable en este momento"
                    : who + " está en " + p[3] + ". Precisión +/- " + p[4] + " metros";
            return "<X>" + p[1] + "</X><Y>" + p[2] + "</Y><LITERAL>" + clean(literal) + "</LITERAL><MAPA>http://"
                    + host + "/mapa?" + p[1] + "%20" + p[2] + "</MAPA>";
        } else if (command.equals("BUSCAR")) {
            String words = String.join(" ", Arrays.copyOfRange(w, 1, w.length)).trim().toLowerCase();
            for (String[] s : services) {
                if (!words.isEmpty() && (words.contains(s[0]) || s[1].toLowerCase().contains(words))) {
                    String[] names = {"SERVICE", "NAME", "TEL", "ADDRESS", "COD_PROV", "LINK"};
                    StringBuilder xml = new StringBuilder();
                    for (int i = 0; i < names.length; i++) {
                        xml.append("<PROPERTY NAME=\"").append(names[i]).append("\">").append(s[i]).append("</PROPERTY>");
                    }
                    return xml.toString();
                }
            }
            return error(3, "No se ha encontrado ningún lugar cercano para: " + clean(words));
        } else if (command.equals("NOMBRE")) {
            if (!people.containsKey(number)) {
                return error(2, "El número no le ha dado permiso para localizarle");
            }
            people.get(number)[0] = w.length > 2 ? clean(w[2]) : "";
            return "<OK/>";
        } else if (command.equals("DRADEVO")) {
            if (w.length < 2 || !w[1].matches("\\d{9}")) {
                return error(4, "Número de teléfono no válido");
            }
            if (locators.containsKey(number)) {
                return error(5, "El número ya puede localizarle");
            }
            List<String[]> ranges = new ArrayList<>();
            ranges.add(new String[] {"L", "D", "00:00", "23:59"});
            locators.put(number, ranges);
            return "<OK/>";
        } else if (command.equals("ELIMINAR")) {
            if (locators.remove(number) == null) {
                return error(6, "El número no puede localizarle");
            }
            return "<OK/>";
        } else if (command.equals("ACTIVAR") || command.equals("DESACTIVAR")) {
            locatable = command.equals("ACTIVAR");
            return "<OK/>";
        } else if (command.equals("HORA")) {
            if (!locators.containsKey(number)) {
                return error(6, "El número no puede localizarle");
            }
            List<String[]> ranges = new ArrayList<>();
            for (int i = 2; i + 1 < w.length; i += 2) {
                String[] days = w[i].split("-");
                String[] times = w[i + 1].split("-");
                ranges.add(new String[] {days[0], days[1], times[0], times[1]});
            }
            locators.put(number, ranges);
            return "<OK/>";
        } else if (command.equals("HORARIO")) {
            if (locators.isEmpty()) {
                return error(7, "No ha permitido a nadie localizarle");
            }
            StringBuilder xml = new StringBuilder();
            for (Map.Entry<String, List<String[]>> locator : locators.entrySet()) {
                xml.append(group("LOCATORTIME", locator.getKey()));
                for (String[] range : locator.getValue()) {
                    xml.append(attribute("TIMETABLE")).append(pair("DAYINI", range[0])).append(pair("DAYFIN", range[1]))
                            .append(pair("TIMEINI", range[2])).append(pair("TIMEEND", range[3]));
                }
            }
            return xml.toString();
        } else if (command.equals("EXCURSION") && w.length == 2 && w[1].equals("FIN")) {
            if (excursion == null || excursionEnd < System.currentTimeMillis()) {
                return error(8, "No hay ninguna excursión en curso");
            }
            excursionEnd = 0;
            fix("Fin de la excursión: ");
            return "<OK/>";
        } else if (command.equals("EXCURSION")) {
            if (w.length < 3 || !w[1].matches("3|6|12") || w[2].isEmpty()) {
                return error(4, "La excursión necesita 3, 6 o 12 horas y el número del monitor");
            }
            excursion = new ArrayList<>();
            excursionEnd = System.currentTimeMillis() + Integer.parseInt(w[1]) * 3600000L;
            monitor = clean(w[2]);
            fix("Inicio de la excursión: ");
            return "<OK/>";
        } else if (command.equals("HISTORIAL")) {
            StringBuilder xml = new StringBuilder();
            for (int i = 0; excursion != null && i < excursion.size(); i++) {
                String[] f = excursion.get(i);
                xml.append(attribute("TRIPDATA")).append(pair("MONITOR", monitor)).append(pair("MESSAGE", f[0]))
                        .append(pair("X", f[1])).append(pair("Y", f[2])).append(pair("UNCERTAINTY", f[3]))
                        .append(pair("FINDDATE", f[4]));
            }
            return xml.toString();
        } else if (command.equals("INFO")) {
            return "<INFO>" + clean(info) + "</INFO>";
        }
        return error(1, "Comando no reconocido");
    }

    /** Records in the excursion where this phone is now. */
    private void fix(String message) {
        excursion.add(new String[] {clean(message + me[2]), me[0], me[1], "500",
                new SimpleDateFormat("HH:mm dd-MM-yyyy").format(new Date())});
    }

    /** Decodes a query value as the app encodes it: one byte a character. */
    private static String decode(String value) throws IOException {
        return URLDecoder.decode(value.replace("+", "%2B"), "ISO-8859-1");
    }

    private static String group(String kind, String number) {
        return attribute(kind) + value("ID", "1") + value("TYPE", "MSISDN") + value("MSISDN", number);
    }

    private static String attribute(String name) {
        return "<ATTRIBUTE name=\"" + name + "\"/>";
    }

    private static String value(String tag, String value) {
        return "<" + tag + " value=\"" + clean(value) + "\"/>";
    }

    private static String pair(String name, String value) {
        return attribute(name) + value("VALUE", value);
    }

    private static String error(int code, String message) {
        return "<ERROR code=\"" + code + "\">" + message + "</ERROR>";
    }

    /** Drops what the app's reader would take as markup or turn into %26. */
    private static String clean(String text) {
        return text.replaceAll("[<>&\"]", "");
    }

    /** A plain map: a grid whose spacing follows the zoom (0 closest, 4 farthest), a mark at the centre, the coordinates. */
    private static byte[] map(String[] q) throws IOException {
        int zoom = Integer.parseInt(q[2]), width = Integer.parseInt(q[3]), height = Integer.parseInt(q[4]);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xF2EFE6));
        g.fillRect(0, 0, width, height);
        g.setColor(new Color(0xB0B8C0));
        int step = 128 >> zoom;
        for (int x = width / 2 % step; x < width; x += step) {
            g.drawLine(x, 0, x, height);
        }
        for (int y = height / 2 % step; y < height; y += step) {
            g.drawLine(0, y, width, y);
        }
        g.setColor(Color.RED);
        g.setStroke(new BasicStroke(3));
        g.drawOval(width / 2 - 8, height / 2 - 8, 16, 16);
        g.setColor(Color.BLACK);
        g.drawString(q[0] + ", " + q[1] + "  zoom " + zoom, 10, height - 12);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
