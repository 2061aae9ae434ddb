/*
 * A stand-in for the rail web API that LiveIndianRailERailApiSDK calls, for the tests and the start
 * command: the real one can't be reached from here. It serves every endpoint of
 * IndianRailERailAPIService on 127.0.0.1 and computes each answer from the request and the data file
 * stubs/rail-api-data.json (or the file named by the system property railapi.data).
 *
 * Start: RailApiServer.start(0) in a test, or `java standin.RailApiServer [port]` (default 8089);
 * point the app at it with -Drail.api.url=<url>.
 *
 * Errors come back as the bodies ErrorDetectorHelper turns into onFailure: a PNR or seat error in
 * result.error, a trains-between error in error, a fare error in error_message, and for route and
 * live status (whose deserializers read only status and result) the message in status with a
 * primitive result. A day with no cancelled or rescheduled trains is no error: its trains list is
 * empty. HTTP statuses: 401 when the key query parameter is missing or empty (the key is never
 * decoded or compared); 500 (the SDK's NO_SERVICE) when a required
 * parameter is missing, empty or malformed (a date that is not like 5-MAR-2024 or 05-03-2024, a day
 * code other than TD/YS/TM, an unknown quota or age code); 404 for any other path.
 * Request dates are the journey dates the app sends (d-MMM-yyyy); times are the machine's local time.
 */
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class RailApiServer {

    /** Day codes in the app's Day enum, Monday first, as java.time counts them. */
    private static final List<String> WEEK = Arrays.asList("M", "Tu", "W", "Th", "F", "Sa", "Su");
    private static final DateTimeFormatter REQUEST_DATE = new DateTimeFormatterBuilder().parseCaseInsensitive()
            .appendPattern("d-MMM-yyyy").toFormatter(Locale.ENGLISH);
    private static final DateTimeFormatter DAY_MONTH_YEAR = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter PNR_DATE = DateTimeFormatter.ofPattern("EEE MMM d yyyy", Locale.ENGLISH);
    private static final DateTimeFormatter LIVE_DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
    private static final Map<String, Integer> DAY_CODES = Map.of("YS", -1, "TD", 0, "TM", 1);
    private static final String STATION_INVALID = "Station is not in ISL Of the Train";
    private static final String INVALID_CLASS = "Class does not exist for the dstn on this date";
    private static final String INVALID_TRAIN = "Invalid Train Number";

    // The data file's shape.
    static class Data {
        List<Station> stations;
        List<Train> trains;
        Map<String, Map<String, Integer>> seats;
        Map<String, Double> farePerKm;
        Map<String, Factor> quotas;
        Map<String, Double> ages;
        Map<String, Pnr> pnrs;
        Map<String, List<Change>> cancelled, rescheduled;
    }
    static class Station { String code, name; }
    static class Stop { String code, arr, dep; int day, km; }
    static class Train { String trainno, name, type; List<String> rundays, cls; int delay; List<Stop> stops; }
    static class Factor { double fare, seats; }
    static class Passenger { String coach, bookingstatus, currentstatus; }
    static class Pnr { String trainno, from, to, cls; int daysAhead; boolean flushed; List<Passenger> passengers; }
    static class Change { String trainno, from, to; int minutes; }

    /** Thrown for a request the stand-in answers with HTTP 500. */
    static class BadRequest extends RuntimeException {
        BadRequest(String message) { super(message); }
    }

    private final HttpServer server;
    private final Data data;
    private final Gson gson = new Gson();

    private RailApiServer(HttpServer server, Data data) {
        this.server = server;
        this.data = data;
    }

    public static RailApiServer start(int port) throws IOException {
        String file = System.getProperty("railapi.data", "stubs/rail-api-data.json");
        Data data;
        try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        RailApiServer railApiServer = new RailApiServer(httpServer, data);
        httpServer.createContext("/", railApiServer::handle);
        httpServer.start();
        return railApiServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        RailApiServer railApiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(railApiServer.url());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        int code = 200;
        Object body;
        try {
            if (isEmpty(q.get("key"))) {
                code = 401;
                body = map("status", "API key missing");
            } else {
                body = answer(exchange.getRequestURI().getPath(), q);
                if (body == null) {
                    code = 404;
                    body = map("status", "No such endpoint");
                }
            }
        } catch (BadRequest e) {
            code = 500;
            body = map("status", e.getMessage());
        }
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> q) {
        switch (path) {
            case "/stations/": return data.stations;
            case "/pnr": return pnr(need(q, "pnr"));
            case "/trains/": return trains(need(q, "stnfrom"), need(q, "stnto"));
            case "/route/": return route(need(q, "trainno"));
            case "/seats/": return seats(need(q, "trainno"), need(q, "stnfrom"), need(q, "stnto"),
                    need(q, "quota"), need(q, "class"), date(need(q, "date")));
            case "/live/": return live(need(q, "trainno"), need(q, "stnfrom"), need(q, "date"));
            case "/fare/": return fare(need(q, "trainno"), need(q, "stnfrom"), need(q, "stnto"), need(q, "age"),
                    need(q, "quota"), need(q, "date"), q.get("class"));
            case "/cancelled/": return changes(data.cancelled, need(q, "date"), false);
            case "/rescheduled/": return changes(data.rescheduled, need(q, "date"), true);
            default: return null;
        }
    }

    private Object pnr(String number) {
        Pnr pnr = data.pnrs.get(number);
        if (pnr == null || !number.matches("\\d{10}"))
            return map("status", "SUCCESS", "result", map("pnr", number, "error", "Invalid PNR NO"));
        if (pnr.flushed)
            return map("status", "SUCCESS", "result", map("pnr", number, "error", "FLUSHED PNR / PNR NOT YET GENERATED"));
        LocalDate journey = LocalDate.now().plusDays(pnr.daysAhead);
        return map("status", "SUCCESS", "result", map("name", train(pnr.trainno).name, "pnr", number,
                "trainno", pnr.trainno, "eticket", "Y", "chart", pnr.daysAhead <= 1 ? "Y" : "N", "cls", pnr.cls,
                "from", pnr.from, "to", pnr.to, "brdg", pnr.from,
                "journey", journey.format(PNR_DATE).toUpperCase(), "passengers", pnr.passengers));
    }

    private Object trains(String from, String to) {
        List<Object> result = new ArrayList<>();
        for (Train t : data.trains) {
            int i = stop(t, from), j = stop(t, to);
            if (i < 0 || j <= i) continue;
            Stop a = t.stops.get(i), b = t.stops.get(j);
            int minutes = b.day * 1440 + minutes(b.arr) - a.day * 1440 - minutes(a.dep);
            result.add(map("trainno", t.trainno, "name", t.name, "from", a.code, "fromname", name(a.code),
                    "to", b.code, "toname", name(b.code), "dep", a.dep, "arr", b.arr, "traveltime", hm(minutes),
                    "type", t.type, "rundays", runDays(t, a.day), "cls", String.join(",", t.cls)));
        }
        return result.isEmpty() ? map("status", "SUCCESS", "result", result,
                "error", "No direct trains between " + from + " and " + to) : map("status", "SUCCESS", "result", result);
    }

    private Object route(String trainno) {
        Train t = train(trainno);
        if (t == null) return map("status", INVALID_TRAIN, "result", "");
        List<Object> stations = new ArrayList<>();
        for (Stop s : t.stops)
            stations.add(map("code", s.code, "name", name(s.code), "arr", s.arr, "dep", s.dep == null ? s.arr : s.dep,
                    "day", String.valueOf(s.day), "remark", ""));
        List<Object> routes = new ArrayList<>();
        for (String cls : t.cls) routes.add(map("cls", cls, "stn", stations));
        return map("status", "SUCCESS", "result", map("name", t.name, "trainno", t.trainno, "route", routes));
    }

    private Object seats(String trainno, String from, String to, String quota, String cls, LocalDate date) {
        Factor factor = quota(quota);
        Train t = train(trainno);
        Map<String, Object> result = map("trainno", trainno, "from", from, "to", to, "cls", cls, "quota", quota);
        String error = t == null ? INVALID_TRAIN : !onRoute(t, from, to) ? STATION_INVALID
                : !t.cls.contains(cls) ? INVALID_CLASS : null;
        if (error != null) {
            result.put("error", error);
            return map("status", "SUCCESS", "result", result);
        }
        // The seats left on the data's day grow by three a day further out; below one it is a waiting list.
        List<Object> seats = new ArrayList<>();
        int departureDay = t.stops.get(stop(t, from)).day;
        for (int day = 0; day < 14 && seats.size() < 6; day++) {
            LocalDate d = date.plusDays(day);
            if (!runsOn(t, d.minusDays(departureDay))) continue;
            long left = Math.round(data.seats.get(trainno).get(cls) * factor.seats) + 3L * seats.size();
            seats.add(map("date", d.format(DAY_MONTH_YEAR), "seat", left > 0 ? "AVAILABLE " + left : "WL " + (1 - left)));
        }
        result.put("seats", seats);
        return map("status", "SUCCESS", "result", result);
    }

    private Object live(String trainno, String from, String dateText) {
        LocalDate date = date(dateText);
        Train t = train(trainno);
        if (t == null) return map("status", INVALID_TRAIN, "result", "");
        int f = stop(t, from);
        if (f < 0) return map("status", STATION_INVALID, "result", "");
        Stop here = t.stops.get(f), src = t.stops.get(0), dest = t.stops.get(t.stops.size() - 1);
        LocalDate start = date.minusDays(here.day);
        if (!runsOn(t, start))
            return map("status", "Train " + trainno + " does not run on " + dateText.toUpperCase(), "result", "");
        LocalDateTime now = LocalDateTime.now();
        int passed = -1;
        for (int i = 0; i < t.stops.size(); i++)
            if (!actual(t, start, i, i == t.stops.size() - 1 ? "arr" : "dep").isAfter(now)) passed = i;
        String late = t.delay == 0 ? "ON TIME" : hm(t.delay).replaceFirst("^0", "") + " MIN LATE";
        String statusat, statusmsg;
        if (passed < 0) {
            statusat = "Yet to start";
            statusmsg = "Yet to start from " + name(src.code) + " (" + src.code + ") - expected at "
                    + actual(t, start, 0, "dep").toLocalTime() + " - " + late;
        } else if (passed == t.stops.size() - 1) {
            statusat = "Reached";
            statusmsg = "Reached " + name(dest.code) + " (" + dest.code + ") at "
                    + actual(t, start, passed, "arr").toLocalTime() + " - " + late;
        } else {
            Stop last = t.stops.get(passed);
            statusat = "In Transit";
            statusmsg = "Left " + name(last.code) + " (" + last.code + ") at "
                    + actual(t, start, passed, "dep").toLocalTime() + " - " + late;
        }
        int distanceToGo = dest.km - (passed < 0 ? 0 : t.stops.get(passed).km);
        String arr = here.arr == null ? here.dep : here.arr, dep = here.dep == null ? here.arr : here.dep;
        return map("status", "SUCCESS", "result", map("name", t.name, "gauge", "BG", "trainno", t.trainno,
                "src", src.code, "srcname", name(src.code), "dest", dest.code, "destname", name(dest.code),
                "date", date.format(LIVE_DATE).toUpperCase(), "from", here.code, "fromname", name(here.code),
                "schdep", dep, "delaydep", hm(t.delay), "actdep", LocalTime.parse(dep).plusMinutes(t.delay).toString(),
                "scharr", arr, "delayarr", hm(t.delay), "actarr", LocalTime.parse(arr).plusMinutes(t.delay).toString(),
                "disttogo", String.valueOf(distanceToGo), "statusmsg", statusmsg, "alertmsg", statusmsg,
                "statusat", statusat, "delayrun", t.delay == 0 ? "No Delay" : "Delayed by " + hm(t.delay) + " hrs",
                "depflag", actual(t, start, f, "dep").isAfter(now) ? "Expected" : "Left",
                "arrflag", actual(t, start, f, "arr").isAfter(now) ? "Expected" : "Arrived"));
    }

    private Object fare(String trainno, String from, String to, String age, String quota, String date, String cls) {
        Factor factor = quota(quota);
        Double ageFactor = data.ages.get(age);
        if (ageFactor == null) throw new BadRequest("Unknown age " + age);
        date(date);
        Train t = train(trainno);
        String error = t == null ? INVALID_TRAIN : !onRoute(t, from, to) ? STATION_INVALID
                : cls != null && !t.cls.contains(cls) ? INVALID_CLASS : null;
        if (error != null) return map("status", "SUCCESS", "result", "", "error_message", error);
        int km = t.stops.get(stop(t, to)).km - t.stops.get(stop(t, from)).km;
        List<Object> fares = new ArrayList<>();
        for (String c : cls == null ? t.cls : List.of(cls))
            fares.add(map("cls", c, "fare", Math.round(km * data.farePerKm.get(c) * factor.fare * ageFactor)));
        return map("status", "SUCCESS", "result", map("trainno", trainno, "from", from, "to", to, "type", t.type,
                "age", age, "quota", quota, "date", date, "fare", fares));
    }

    /** Cancelled or rescheduled trains for a day code of the app's DayCode enum. */
    private Object changes(Map<String, List<Change>> byDay, String dayCode, boolean rescheduled) {
        Integer offset = DAY_CODES.get(dayCode);
        if (offset == null) throw new BadRequest("Unknown day " + dayCode);
        LocalDate date = LocalDate.now().plusDays(offset);
        List<Object> trains = new ArrayList<>();
        for (Change c : byDay.getOrDefault(dayCode, List.of())) {
            Train t = train(c.trainno);
            String from = c.from != null ? c.from : t.stops.get(0).code;
            String to = c.to != null ? c.to : t.stops.get(t.stops.size() - 1).code;
            String dep = t.stops.get(stop(t, from)).dep;
            Map<String, Object> train = map("trainno", t.trainno, "trainname", t.name, "from", from, "fromname", name(from),
                    "to", to, "toname", name(to), "journey", date.format(DAY_MONTH_YEAR), "dep", dep);
            if (rescheduled) {
                train.put("rescheduleddate", date.atTime(LocalTime.parse(dep)).plusMinutes(c.minutes).format(DAY_MONTH_YEAR));
                train.put("rescheduledtime", hm(c.minutes));
            }
            trains.add(train);
        }
        return map("status", "SUCCESS", "result", map("date", date.format(DAY_MONTH_YEAR), "trains", trains));
    }

    private Train train(String trainno) {
        for (Train t : data.trains) if (t.trainno.equals(trainno)) return t;
        return null;
    }

    private static int stop(Train t, String code) {
        for (int i = 0; i < t.stops.size(); i++) if (t.stops.get(i).code.equalsIgnoreCase(code)) return i;
        return -1;
    }

    private static boolean onRoute(Train t, String from, String to) {
        return stop(t, from) >= 0 && stop(t, to) > stop(t, from);
    }

    private String name(String code) {
        for (Station s : data.stations) if (s.code.equalsIgnoreCase(code)) return s.name;
        return code;
    }

    private Factor quota(String quota) {
        Factor factor = data.quotas.get(quota);
        if (factor == null) throw new BadRequest("Unknown quota " + quota);
        return factor;
    }

    /** Whether the train leaves its first station on this date. */
    private static boolean runsOn(Train t, LocalDate start) {
        return t.rundays.contains("Daily") || t.rundays.contains(WEEK.get(start.getDayOfWeek().getValue() - 1));
    }

    /** Run days as seen from a stop reached on a later day, e.g. "Tu,Th,Sa" for M,W,F one day on. */
    private static String runDays(Train t, int dayOffset) {
        if (t.rundays.contains("Daily")) return "Daily";
        List<String> days = new ArrayList<>();
        for (String day : WEEK)
            if (t.rundays.contains(WEEK.get(Math.floorMod(WEEK.indexOf(day) - dayOffset, 7)))) days.add(day);
        return String.join(",", days);
    }

    /** The time the train reaches ("arr") or leaves ("dep") stop i, its delay included. */
    private static LocalDateTime actual(Train t, LocalDate start, int i, String which) {
        Stop s = t.stops.get(i);
        String time = which.equals("arr") && s.arr != null || s.dep == null ? s.arr : s.dep;
        return start.plusDays(s.day).atTime(LocalTime.parse(time)).plusMinutes(t.delay);
    }

    private static LocalDate date(String text) {
        for (DateTimeFormatter format : List.of(REQUEST_DATE, DAY_MONTH_YEAR)) {
            try {
                return LocalDate.parse(text, format);
            } catch (RuntimeException ignored) {
                // try the next format
            }
        }
        throw new BadRequest("Bad date " + text);
    }

    private static int minutes(String time) {
        return LocalTime.parse(time).toSecondOfDay() / 60;
    }

    private static String hm(int minutes) {
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private static String need(Map<String, String> q, String name) {
        String value = q.get(name);
        if (isEmpty(value)) throw new BadRequest("Missing parameter " + name);
        return value;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return m;
    }
}
