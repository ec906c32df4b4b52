/*
 * Stand-in for the school's SOAP web service (webservice.asmx), which can't be had here; see README.
 * A small server on the JDK alone: java stubs/soap-service/SoapService.java PORT [DATA_DIR]
 * It answers POST /webservice.asmx for whatever host the URL names (the app reaches it through
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT), reading the operation from the element inside
 * soap:Body and its parameters from that element's children, and selecting the matching rows of
 * data.txt. It also serves by GET the images whose URLs its data hands out (placeholder.png).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SoapService {

    private static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";

    private final List<String[]> records = new CopyOnWriteArrayList<>();
    private final byte[] placeholder;

    SoapService(Path dir) throws IOException {
        for (String line : Files.readAllLines(dir.resolve("data.txt"), StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                records.add(line.split("\\|", -1));
            }
        }
        placeholder = Files.readAllBytes(dir.resolve("placeholder.png"));
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        SoapService service = new SoapService(Paths.get(args.length > 1 ? args[1] : "stubs/soap-service"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/webservice.asmx", service::soap);
        server.createContext("/images/", service::image);
        server.start();
        System.out.println("SOAP stand-in listening on 127.0.0.1:" + port);
    }

    /** A SOAP fault: sent with status 500, as such a service answers an error. */
    static class Fault extends Exception {
        Fault(String message) {
            super(message);
        }
    }

    private void soap(HttpExchange exchange) throws IOException {
        String envelope = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS + "\"><soap:Body>%s</soap:Body></soap:Envelope>";
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Element body = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
                    .getElementsByTagNameNS(SOAP_NS, "Body").item(0);
            Element operation = firstElement(body);
            if (operation == null) {
                throw new Fault("No operation in soap:Body");
            }
            Map<String, String> params = new HashMap<>();
            for (Element p = firstElement(operation); p != null; p = nextElement(p)) {
                params.put(p.getLocalName(), p.getTextContent().trim());
            }
            String name = operation.getLocalName();
            String rows = answer(name, params);
            send(exchange, 200, "text/xml; charset=utf-8", String.format(envelope, "<" + name + "Response xmlns=\"http://tempuri.org/\"><"
                    + name + "Result><NewDataSet>" + rows + "</NewDataSet></" + name + "Result></" + name + "Response>"));
        } catch (Fault | org.xml.sax.SAXException | javax.xml.parsers.ParserConfigurationException | RuntimeException e) {
            send(exchange, 500, "text/xml; charset=utf-8", String.format(envelope,
                    "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soap:Fault>"));
        }
    }

    private String answer(String operation, Map<String, String> p) throws Fault {
        StringBuilder rows = new StringBuilder();
        switch (operation) {
            case "login": {
                String[] user = user(p.get("uname"), p.get("pwd"));
                if (user == null) {
                    return "";
                }
                return row("Table", "Id", String.valueOf(select("user").indexOf(user) + 1), "UserName", user[1], "Password", user[2],
                        "Subject", user[3], "Sub_Subject", user[4]);
            }
            case "ClassbyUser": {
                String[] user = user(p.get("username"), p.get("id"));
                if (user == null) {
                    return "";
                }
                List<String> columns = new ArrayList<>();
                for (String cls : user[5].split(",")) {
                    if (!cls.isEmpty()) {
                        columns.add("CLASS" + (columns.size() / 2 + 1));
                        columns.add(cls);
                    }
                }
                return row("Table", columns.toArray(new String[0]));
            }
            case "module":
            case "TermBook":
                for (String[] r : select(operation.equals("module") ? "module" : "termbook", p.get("subj"), p.get("title"),
                        p.get(operation.equals("module") ? "cls" : "type"))) {
                    rows.append(row("Table1", "Column1", r[4], "Column2", r[5]));
                }
                return rows.toString();
            case "Subject":
                for (String[] r : select("subject")) {
                    rows.append(row("Table", "subj_id", r[1], "subject_name", r[2]));
                }
                return rows.toString();
            case "SubjectTitle":
                for (String[] r : select("title", p.get("subj"))) {
                    rows.append(row("Table", "subj_id", r[1], "title_name", r[3], "ID", r[2], "startclass", r[4], "endclass", r[5]));
                }
                return rows.toString();
            case "ClassList":
                for (String[] title : select("title")) {
                    if (title[2].equals(p.get("id"))) {
                        for (String[] r : select("class")) {
                            int id = Integer.parseInt(r[1]);
                            if (id >= Integer.parseInt(title[4]) && id <= Integer.parseInt(title[5])) {
                                rows.append(row("Table", "id", r[1], "class_name", r[2], "date_time", r[3]));
                            }
                        }
                    }
                }
                return rows.toString();
            case "Registration":
                return register(p.get("uname"), p.get("pwd"), p.get("subj"), p.get("title"), String.valueOf(p.get("classes")));
            case "ModulePdf":
                for (String[] r : select("pdf", p.get("subj"), p.get("title"), p.get("module"))) {
                    rows.append(row("Table1", "Name", r[4], "FullName", r[5], "Length", r[6], "number", r[7]));
                }
                return rows.toString();
            default:
                throw new Fault("Unknown operation " + operation);
        }
    }

    // Adds the user, with those of the ticked classes that exist, unless the name is taken.
    private synchronized String register(String name, String password, String subject, String title, String classes) throws Fault {
        if (name == null || name.isEmpty() || password == null || password.isEmpty()) {
            throw new Fault("User name and password are required");
        }
        for (String[] user : select("user")) {
            if (user[1].equalsIgnoreCase(name)) {
                return row("Table1", "Column1", "", "Column2", name, "Column3", "User name already exists");
            }
        }
        List<String> ticked = Arrays.asList(classes.split(","));
        List<String> known = new ArrayList<>();
        for (String[] cls : select("class")) {
            if (ticked.contains(cls[2])) {
                known.add(cls[2]);
            }
        }
        records.add(new String[] {"user", name, password, String.valueOf(subject), String.valueOf(title), String.join(",", known)});
        return row("Table1", "Column1", password, "Column2", name, "Column3", "Registration successful");
    }

    private void image(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        for (String[] r : records) {
            if ((r[0].equals("module") || r[0].equals("termbook")) && r[4].endsWith(path)) {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, placeholder.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(placeholder);
                }
                return;
            }
        }
        send(exchange, 404, "text/plain", "Not found: " + path);
    }

    private String[] user(String name, String password) {
        for (String[] user : select("user")) {
            if (user[1].equals(name) && user[2].equals(password)) {
                return user;
            }
        }
        return null;
    }

    // The records of a kind whose first fields equal the given values, in file order.
    private List<String[]> select(String kind, String... values) {
        List<String[]> found = new ArrayList<>();
        for (String[] r : records) {
            if (r[0].equals(kind) && Arrays.equals(Arrays.copyOfRange(r, 1, values.length + 1), values)) {
                found.add(r);
            }
        }
        return found;
    }

    private static String row(String name, String... columns) {
        StringBuilder row = new StringBuilder("<" + name + ">");
        for (int i = 0; i < columns.length; i += 2) {
            row.append('<').append(columns[i]).append('>').append(escape(columns[i + 1])).append("</").append(columns[i]).append('>');
        }
        return row.append("</").append(name).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static Element firstElement(Node parent) {
        return parent == null ? null : element(parent.getFirstChild());
    }

    private static Element nextElement(Node node) {
        return element(node.getNextSibling());
    }

    // The given node or the first element among its following siblings.
    private static Element element(Node n) {
        while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
            n = n.getNextSibling();
        }
        return (Element) n;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
