/*
 * Stand-in for the app's outside services, which can't be reached here: the IP-location service
 * (GET /json), the current-weather and city-search service (GET /data/2.5/weather, GET
 * /geo/1.0/direct) and the forecast service (GET /v1/forecast, hourly or daily). It answers from
 * the request and the cities in cities.csv: the caller's address, the city nearest to the
 * coordinates, a name match, the asked days, variables and time zone.
 * Run with plain java: java stubs/server/WeatherStub.java PORT [CITIES_CSV]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Function;

/**
 * All state is the city list, which main fills once before the server starts; the request handlers
 * only read it afterwards.
 */
public class WeatherStub {
    /**
     * One row of cities.csv: ip matches callers of /json, meanC and swingC shape the temperature
     * curve, and codes is cycled day by day.
     */
    record City(String name, String state, String country, double lat, double lon, String ip,
                double meanC, double swingC, int[] codes, double windMs, double pressureHPa) {
        int code(LocalDate date) {
            // floorMod keeps the index in range for dates before 1970 too; with three codes, epoch
            // day 19724 gives index 2.
            return codes[(int) Math.floorMod(date.toEpochDay(), (long) codes.length)];
        }

        /** Warmest at 15:00, coldest at 3:00; each day a little off the mean, the same for a date. */
        double temperature(LocalDate date, double hour) {
            // The shift runs from -2 to 2 and repeats every five days; e.g. epoch day 1 gives 7
            // mod 5 minus 2, which is 0.
            double dayShift = Math.floorMod(date.toEpochDay() * 7, 5L) - 2;
            return meanC + dayShift + swingC * Math.sin(2 * Math.PI * (hour - 9) / 24);
        }
    }

    /**
     * Carries an HTTP status out of the request code; handle sends it with the message as a JSON
     * error, while other runtime errors become 400.
     */
    static class BadRequest extends RuntimeException {
        final int status;

        BadRequest(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final List<City> cities = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        Path data = Path.of(args.length > 1 ? args[1] : "stubs/server/cities.csv");
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#") || line.startsWith("name,")) continue;
            // The -1 limit keeps trailing empty fields, so the indexes stay fixed; a line that
            // fails to parse throws before the server starts.
            String[] f = line.split(",", -1);
            cities.add(new City(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]), f[5],
                    Double.parseDouble(f[6]), Double.parseDouble(f[7]),
                    Arrays.stream(f[8].trim().split(" ")).mapToInt(Integer::parseInt).toArray(),
                    Double.parseDouble(f[9]), Double.parseDouble(f[10])));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", WeatherStub::handle);
        server.start();
        System.out.println("stub server on 127.0.0.1:" + args[0] + " with " + cities.size() + " cities");
    }

    static void handle(HttpExchange exchange) throws IOException {
        // The raw query is split before it is decoded, so an encoded & or = inside a value can't
        // split it.
        Map<String, List<String>> query = parse(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            body = switch (exchange.getRequestURI().getPath()) {
                // The location is looked up by the caller's own address, not by a parameter.
                case "/json" -> ipLocation(exchange.getRemoteAddress().getAddress().getHostAddress());
                case "/data/2.5/weather" -> currentWeather(query);
                case "/geo/1.0/direct" -> searchCities(query);
                case "/v1/forecast" -> forecast(query);
                default -> throw new BadRequest(404, "no such path");
            };
        } catch (BadRequest e) {
            status = e.status;
            body = "{\"error\":" + quote(e.getMessage()) + "}";
        } catch (RuntimeException e) {
            status = 400;
            body = "{\"error\":" + quote(String.valueOf(e)) + "}";
        }
        System.out.println(exchange.getRequestURI() + " -> " + status);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // The length is the UTF-8 byte count, not the character count, so names with non-ASCII
        // letters keep the body whole; headers must go out before the body.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, List<String>> parse(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null) return query;
        for (String pair : rawQuery.split("&")) {
            // Limit 2 keeps any = inside the value; a key with no = gets an empty value.
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            query.computeIfAbsent(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    static String param(Map<String, List<String>> query, String name, String fallback) {
        List<String> values = query.get(name);
        if (values != null) return values.get(0);
        // A null fallback marks the parameter as required.
        if (fallback == null) throw new BadRequest(400, "missing parameter " + name);
        return fallback;
    }

    /** Comma-separated or repeated, as the forecast service takes its variables. */
    static List<String> variables(Map<String, List<String>> query, String name) {
        List<String> all = new ArrayList<>();
        // Both forms collect alike, and blanks are dropped: hourly=temperature_2m,,weathercode
        // gives two names.
        for (String value : query.getOrDefault(name, List.of())) {
            for (String v : value.split(",")) if (!v.isBlank()) all.add(v.trim());
        }
        return all;
    }

    static String ipLocation(String address) {
        // The first city whose ip equals the address wins; none gives 404.
        City city = cities.stream().filter(c -> c.ip().equals(address)).findFirst()
                .orElseThrow(() -> new BadRequest(404, "no location for " + address));
        return "{\"ip\":" + quote(address) + ",\"city\":" + quote(city.name()) + ",\"region\":" + quote(city.state())
                + ",\"country\":" + quote(city.country()) + ",\"loc\":" + quote(city.lat() + "," + city.lon()) + "}";
    }

    static City nearest(double lat, double lon) {
        // This is squared distance on a flat map, with longitude differences scaled by the cosine
        // of the asked latitude, so at 60° a degree of longitude counts half. An empty list throws
        // and ends as 400.
        return cities.stream().min(Comparator.comparingDouble(
                c -> Math.pow(c.lat() - lat, 2) + Math.pow((c.lon() - lon) * Math.cos(Math.toRadians(lat)), 2))).orElseThrow();
    }

    static String currentWeather(Map<String, List<String>> query) {
        // appid must be present; its value is not checked.
        param(query, "appid", null);
        double lat = Double.parseDouble(param(query, "lat", null));
        double lon = Double.parseDouble(param(query, "lon", null));
        City city = nearest(lat, lon);
        // Local solar time stands for the city's clock.
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC).plusMinutes(Math.round(lon * 4));
        double hour = now.getHour() + now.getMinute() / 60.0;
        double temperature = city.temperature(now.toLocalDate(), hour);
        // Only units=metric gives Celsius; any other value, or none, gives kelvin.
        boolean metric = "metric".equals(param(query, "units", ""));
        int code = city.code(now.toLocalDate());
        int id;
        String description;
        // The first matching branch wins, so any code the listed cases miss, such as 61 or 80,
        // ends as light rain.
        if (code <= 1) { id = 800; description = "clear sky"; }
        else if (code == 2) { id = 802; description = "scattered clouds"; }
        else if (code == 3) { id = 804; description = "overcast clouds"; }
        else if (code == 45 || code == 48) { id = 741; description = "fog"; }
        else if (code >= 95) { id = 211; description = "thunderstorm"; }
        else if (code >= 71 && code <= 77 || code == 85 || code == 86) { id = 601; description = "snow"; }
        else { id = 500; description = "light rain"; }
        // Wind stays between 0.8 and 1.2 times the city's figure, with sin taking the hour as
        // radians.
        double wind = city.windMs() * (1 + 0.2 * Math.sin(hour));
        // Pressure moves between -3 and +3 hPa on a seven-day cycle and stays fixed through one
        // date.
        double pressure = city.pressureHPa() + Math.floorMod(now.toLocalDate().toEpochDay(), 7L) - 3;
        // Locale.ROOT keeps a dot as the decimal separator, so the JSON parses whatever the
        // default locale.
        return String.format(Locale.ROOT,
                "{\"name\":%s,\"weather\":[{\"id\":%d,\"description\":%s}],\"main\":{\"temp\":%.2f,\"pressure\":%.0f},\"wind\":{\"speed\":%.2f}}",
                quote(city.name()), id, quote(description), metric ? temperature : temperature + 273.15, pressure,
                wind);
    }

    static String searchCities(Map<String, List<String>> query) {
        param(query, "appid", null);
        // Matching is a case-insensitive prefix on the trimmed name, e.g. "spring" finds each
        // Springfield; an empty q finds nothing.
        String name = param(query, "q", null).trim().toLowerCase(Locale.ROOT);
        // A negative limit makes the stream throw, which ends as 400.
        int limit = Integer.parseInt(param(query, "limit", "5"));
        StringJoiner found = new StringJoiner(",", "[", "]");
        cities.stream().filter(c -> !name.isEmpty() && c.name().toLowerCase(Locale.ROOT).startsWith(name)).limit(limit)
                .forEach(c -> found.add("{\"name\":" + quote(c.name()) + ",\"state\":" + quote(c.state()) + ",\"country\":"
                        + quote(c.country()) + ",\"lat\":" + c.lat() + ",\"lon\":" + c.lon() + "}"));
        return found.toString();
    }

    static String forecast(Map<String, List<String>> query) {
        double lat = Double.parseDouble(param(query, "latitude", null));
        double lon = Double.parseDouble(param(query, "longitude", null));
        // An unknown zone id throws, which ends as 400.
        ZoneId zone = ZoneId.of(param(query, "timezone", "GMT"));
        int days = Integer.parseInt(param(query, "forecast_days", "7"));
        if (days < 1 || days > 16) throw new BadRequest(400, "forecast_days must be 1 to 16");
        City city = nearest(lat, lon);
        LocalDate today = LocalDate.now(zone);
        StringBuilder body = new StringBuilder("{\"latitude\":" + lat + ",\"longitude\":" + lon + ",\"timezone\":" + quote(zone.getId()));
        List<String> hourly = variables(query, "hourly");
        if (!hourly.isEmpty()) {
            List<LocalDateTime> hours = new ArrayList<>();
            // One stamp per hour from local midnight in the asked zone; seven days give 168.
            for (int h = 0; h < days * 24; h++) hours.add(today.atStartOfDay().plusHours(h));
            body.append(",\"hourly\":{").append(series("time", hours, t -> quote(t.toString())));
            for (String variable : hourly) {
                Function<LocalDateTime, String> value = switch (variable) {
                    // Whole hours only, so each value is taken on the hour.
                    case "temperature_2m" -> t -> number(city.temperature(t.toLocalDate(), t.getHour()));
                    case "weathercode" -> t -> String.valueOf(city.code(t.toLocalDate()));
                    // An unknown name throws away the part-built body and answers 400.
                    default -> throw new BadRequest(400, "unknown hourly variable " + variable);
                };
                body.append(',').append(series(variable, hours, value));
            }
            body.append('}');
        }
        List<String> daily = variables(query, "daily");
        if (!daily.isEmpty()) {
            List<LocalDate> dates = new ArrayList<>();
            for (int d = 0; d < days; d++) dates.add(today.plusDays(d));
            body.append(",\"daily\":{").append(series("time", dates, d -> quote(d.toString())));
            for (String variable : daily) {
                Function<LocalDate, String> value = switch (variable) {
                    // 15:00 and 3:00 are the curve's peak and trough, so with a swing above zero,
                    // max and min are the mean plus the day shift, plus or minus the swing.
                    case "temperature_2m_max" -> d -> number(city.temperature(d, 15));
                    case "temperature_2m_min" -> d -> number(city.temperature(d, 3));
                    case "weathercode" -> d -> String.valueOf(city.code(d));
                    case "sunrise" -> d -> quote(sun(lat, lon, d, zone, true));
                    case "sunset" -> d -> quote(sun(lat, lon, d, zone, false));
                    default -> throw new BadRequest(400, "unknown daily variable " + variable);
                };
                body.append(',').append(series(variable, dates, value));
            }
            body.append('}');
        }
        // Only the requested blocks appear; a call with neither hourly nor daily gives just the
        // position and zone.
        return body.append('}').toString();
    }

    /** Sunrise or sunset from the sun's declination on that date, as local time in the zone. */
    static String sun(double lat, double lon, LocalDate date, ZoneId zone, boolean rise) {
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + date.getDayOfYear()) / 365.0);
        // The clamp covers dates when the sun never sets or never rises, where the cosine leaves
        // the range -1 to 1; halfDay then becomes 12 or 0 hours.
        double cosHourAngle = -Math.tan(Math.toRadians(lat)) * Math.tan(declination);
        // At the equator the cosine is 0, so halfDay is 90° / 15 = 6 hours.
        double halfDay = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosHourAngle)))) / 15;
        // Solar noon falls at 12 UTC less one hour per 15° east, e.g. lon 15 gives noon at 11:00
        // UTC and, with a six-hour halfDay, sunrise at 05:00.
        double utcHours = 12 - lon / 15 + (rise ? -halfDay : halfDay);
        ZonedDateTime time = date.atStartOfDay(ZoneOffset.UTC).plusSeconds(Math.round(utcHours * 3600));
        // Gives yyyy-MM-ddTHH:mm with seconds dropped; in a far zone the time can fall on the next
        // or previous date.
        return time.withZoneSameInstant(zone).toLocalDateTime().truncatedTo(ChronoUnit.MINUTES).toString();
    }

    static <T> String series(String name, List<T> items, Function<T, String> value) {
        // Builds "name":[v1,v2,...]; the value function already returns JSON text, quoted or
        // numeric.
        StringJoiner values = new StringJoiner(",", quote(name) + ":[", "]");
        items.forEach(item -> values.add(value.apply(item)));
        return values.toString();
    }

    static String number(double value) {
        // One decimal with a dot, e.g. 21.36 gives 21.4 whatever the default locale.
        return String.format(Locale.ROOT, "%.1f", value);
    }

    static String quote(String text) {
        // Backslashes are doubled before quotes are escaped; the other order would double the
        // backslash just added before each quote.
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
