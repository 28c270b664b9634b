/*
 * Stand-in for the insurer's servers (the insurance and mobile services, the safety and trips
 * services, billing, the CMS with terms and the version checker, the push registry and the
 * attachment files). One small HTTP server on the JDK's com.sun.net.httpserver that answers every
 * call the app makes at the paths of NetConstants, in the formats the app parses: XML for the .asmx
 * actions (lists are containers of repeated children), JSON for the others, bare JSON arrays for
 * the safety and trips calls, and HTTP 200 with a status text for logical errors.
 * Its data is stubs/backend-data.json (made up for this project; users, drivers, contacts, units
 * and rules use the wire names). What changes while it runs (codes sent, tokens, users, contacts,
 * alert contacts, insurance on/off, messages read, devices) is kept in memory.
 * Run alone: java -cp <gson jar> stubs/java/standin/backend/BackendServer.java [port]
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String INS = "/SoapService/Insurance.asmx/";
    private static final String MOB = "/appmobileservice/mobileservice.asmx/";
    /** The app's error_desc_bad_user text: a wrong token or an unknown user. */
    private static final String BAD_USER = "Invalid user name or password";
    private static final String YOUNG = "55555";
    private static final Gson gson = new Gson();

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Data data;
    private final LocalDateTime started = LocalDateTime.now().withNano(0);
    private final Random random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();        // phone -> last code sent
    private final Map<String, User> tokens = new HashMap<>();         // token -> user
    private final Map<String, String> devices = new HashMap<>();      // push uuid -> push token
    private final Map<String, byte[]> files = new HashMap<>();        // attachment name -> bytes
    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Map<String, String>> lastRequests = new HashMap<>();
    private int nextId = 9000;

    private BackendServer(int port, String dataFile) throws IOException {
        data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8), Data.class);
        data.attachments.forEach((name, picture) -> files.put(name, picture.png()));
        int tripId = 1001;
        for (Car car : data.cars) {
            car.users.forEach(user -> user.car = car);
            for (Trip trip : car.trips) {
                trip.startAt = trip.start == null ? started.minusMinutes(trip.minutesAgo)
                        : started.toLocalDate().minusDays(trip.daysAgo).atTime(LocalTime.parse(trip.start));
                trip.endAt = trip.startAt.plusMinutes(trip.minutes);
                trip.route = data.routes.get(trip.routeName);
            }
            car.trips.sort(Comparator.comparing(trip -> trip.startAt));
            for (Trip trip : car.trips) trip.id = String.valueOf(tripId++);
            Driver driver = car.drivers.stream().filter(d -> d.young() == (car.insuredSinceDaysAgo != null))
                    .findFirst().orElse(car.drivers.isEmpty() ? null : car.drivers.get(0));
            car.driverId = driver == null ? "" : driver.id;
            car.identity = driver == null ? "" : driver.identity;
            car.identificationOdometer = car.odometer;
            if (car.insuredSinceDaysAgo != null) {
                car.dateStart = started.toLocalDate().minusDays(car.insuredSinceDaysAgo).atTime(7, 0);
                car.identificationOdometer -= car.trips.stream().filter(t -> t.startAt.isAfter(car.dateStart)).mapToDouble(t -> t.km).sum();
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on 127.0.0.1 (port 0 = a free port) with stubs/backend-data.json or -Dbackend.data. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port, System.getProperty("backend.data", "stubs/backend-data.json"));
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code "sent" by SMS to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(digits(phone));
    }

    /** How many requests came for an action (last path segment, or the action parameter of .php calls). */
    public synchronized int requestCount(String action) {
        return counts.getOrDefault(action, 0);
    }

    /** The parameters of the last request for an action, or null. */
    public synchronized Map<String, String> lastRequest(String action) {
        return lastRequests.get(action);
    }

    /** The data and the state kept in it while running (e.g. minAppVersion, a car's users). */
    public Data data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Params params = new Params();
            params.putForm(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (body.trim().startsWith("{"))
                JsonParser.parseString(body).getAsJsonObject().entrySet()
                        .forEach(e -> params.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString()));
            else
                params.putForm(body);
            reply = answer(exchange.getRequestURI().getPath(), params);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    private synchronized Reply answer(String path, Params p) {
        String action = path.endsWith(".php") && !p.get("action").isEmpty() ? p.get("action") : path.substring(path.lastIndexOf('/') + 1);
        counts.merge(action, 1, Integer::sum);
        lastRequests.put(action, new LinkedHashMap<>(p));
        switch (path) {
            case INS + "AppInsuranceActivation": return xml(activation(p));
            case INS + "AppInsuranceSerializationRequest": return xml(checkCode(p));
            case INS + "AppInsuranceUserPlatformDetails": return xml(platformDetails(p));
            case INS + "AppInsuranceAlertContacts": return xml(alertContacts(p));
            case INS + "AppInsuranceGetUserRuleAlerts": return xml(rules(p));
            case INS + "AppInsuranceContacts": return xml(contacts(p));
            case INS + "AppInsuranceUsers": return xml(users(p));
            case INS + "AppInsuranceGetDriverIdentification": return xml(driverIdentification(p));
            case INS + "AppInsuranceSendDriverIdentification": return xml(sendDriverIdentification(p));
            case INS + "AppInsuranceGetPushAlerts": return json(engineMessages(p));
            case MOB + "GetTripEvents": return xml(tripEvents(p));
            case MOB + "GetReport": return xml(report(p));
            case MOB + "TermsWereAcceptedWithVersion": return xml(acceptTerms(p));
            case MOB + "ConnectGetAppMessages2": return json(messages(p));
            case MOB + "ConnectReplyAppMessage2": return json(messageRead(p));
            case "/IBI2_SERVICES/SafetyData.svc/GetByDateDriverNVehicle": return json(safety(p));
            case "/IBI2_Services/TripsData.svc/GetTripsByDateDriverNVehicleNTripID": return json(trips(p, p.get("plates"), "dd/MM/yyyy"));
            case "/IBI2_Services/TripsOnLineService.svc/TripsByIdNCarNDriver": return json(trips(p, p.get("carNum"), "MM/dd/yyyy HH:mm:ss"));
            case "/SoapService/PartnerInsurance.ashx": return json(billing(p));
            case "/cms/versionChecker.php": return json(versionCheck(p));
            case "/cms/api.php": return json(cms(p));
            case "/apppush/api.php": return json(registerDevice(p));
            default:
                byte[] file = path.startsWith("/attachments/") ? files.get(action) : null;
                return file == null ? new Reply(404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8)) : new Reply(200, "image/png", file);
        }
    }

    // ---- login ----

    private JsonObject activation(Params p) {
        Car car = car(p.get("Plate"));
        String phone = digits(p.get("MobilePhone"));
        User user = car == null ? null : car.users.stream().filter(u -> digits(u.phone).equals(phone)).findFirst().orElse(null);
        if (user == null)
            return fail("Vehicle and phone do not match", "11");
        if (car.activeFromDaysAhead > 0)
            return obj("ResponseStatus", "Subscriber not active yet", "ResponseCode", "10",
                       "InsuranceStartDate", f(started.toLocalDate().plusDays(car.activeFromDaysAhead), "yyyy-MM-dd"));
        if (car.drivers.stream().noneMatch(Driver::young))
            return fail("No young driver insurance on this vehicle", "12");
        String code = String.format("%05d", random.nextInt(100000));
        codes.put(phone, code);
        // Here the code is only printed to standard output and is not sent by SMS; tests read it
        // back through lastCode.
        System.out.println("[SMS to " + phone + "] Your code is " + code);
        return ok("UserName", user.name);
    }

    private JsonObject checkCode(Params p) {
        User user = data.cars.stream().flatMap(c -> c.users.stream()).filter(u -> u.name.equals(p.get("UserName"))).findFirst().orElse(null);
        String phone = digits(p.get("MobilePhone"));
        if (user == null || !digits(user.phone).equals(phone) || !p.get("OTPcode").equals(codes.get(phone)))
            return fail("Wrong code", "2");
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        user.activated = "true";
        return ok("Token", token);
    }

    private JsonObject platformDetails(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        LocalDate policyStart = started.toLocalDate().minusDays(c.policyStartDaysAgo);
        JsonObject vehicle = obj("PlatformId", c.platformId, "IP", c.ip, "Plate", c.plate, "Make", c.make, "Model", c.model,
                "Year", c.year, "Color", c.color, "InsPolicy_Number", c.policyNumber,
                "InsPolicy_StartDate", f(policyStart, "yyyy-MM-dd"), "InsPolicy_EndDate", f(policyStart.plusYears(1).minusDays(1), "yyyy-MM-dd"),
                "InsPolicy_DriverAgeTerms", c.driverAgeTerms, "InsPolicy_DrivingYearsTerms", c.drivingYearsTerms, "Units", gson.toJsonTree(c.units));
        JsonArray platforms = new JsonArray();
        platforms.add(vehicle);
        return ok("UserId", user.id, "FirstName", user.first, "LastName", user.last,
                  "IsMain", String.valueOf(user.name.equals("Yashir_" + c.plate)), "UserPlatforms", platforms);
    }

    // ---- the car's unit: insurance on/off, sync, odometer ----

    private JsonObject driverIdentification(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        LocalDateTime now = LocalDateTime.now(), syncAt = started.plusMinutes(c.unitSyncMinutes);
        boolean synced = !now.isBefore(syncAt);
        return ok("CustomerDriverID", c.driverId, "DriversIdentity", c.identity,
                  "DateStart", c.dateStart == null ? "" : f(c.dateStart, "yyyy-MM-dd HH:mm:ss"),
                  "Odometer", num(c.odometer), "IdentificationOdometer", num(c.identificationOdometer),
                  "UnitAlreadySynced", synced ? 1 : 0,
                  "UTCNextSyncTime", utc(synced ? now.truncatedTo(ChronoUnit.HOURS).plusHours(1) : syncAt, "yyyy-MM-dd HH:mm:ss"),
                  "Drivers", gson.toJsonTree(c.drivers));
    }

    private JsonObject sendDriverIdentification(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        String identity = p.get("DriversIdentity");
        Driver driver = c.drivers.stream().filter(d -> d.id.equals(p.get("CustomerDriverID"))).findFirst().orElse(null);
        if (driver == null || !driver.identity.equals(identity))
            return fail("Driver not found", "3");
        if (LocalDateTime.now().isBefore(started.plusMinutes(c.unitSyncMinutes)))
            return fail("Unit not synced yet", "4");
        if (c.policyStartDaysAgo < 0)
            return fail("Policy not started yet", "10");
        if (YOUNG.equals(identity) && !YOUNG.equals(c.identity)) {
            c.dateStart = LocalDateTime.now().withNano(0);
            c.identificationOdometer = c.odometer;
        }
        c.identity = identity;
        c.driverId = driver.id;
        return ok();
    }

    // ---- users, contacts, alert rules and alert contacts of a car ----

    private JsonObject users(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        User target = c.users.stream().filter(u -> u.id.equals(p.get("UserId"))).findFirst().orElse(null);
        JsonObject reply = ok();
        switch (p.get("Action")) {
            case "1": // add
            case "6": // add by QR (the user id comes from the code)
                if (c.users.stream().anyMatch(u -> digits(u.phone).equals(digits(p.get("UserPhoneNumber")))))
                    return fail("This user phone already in use", "5");
                User added = new User();
                added.id = p.get("Action").equals("6") && !p.get("UserId").isEmpty() ? p.get("UserId") : String.valueOf(nextId++);
                added.name = p.get("NewName");
                added.phone = p.get("UserPhoneNumber");
                added.first = p.get("FirstName");
                added.last = p.get("LastName");
                added.tz = p.get("UserTZ");
                added.activated = "false";
                added.car = c;
                c.users.add(added);
                reply.addProperty("NewUserId", added.id);
                break;
            case "2": // rename
                if (target == null) return fail("User not found", "3");
                if (!p.get("NewName").isEmpty()) target.name = p.get("NewName");
                if (!p.get("FirstName").isEmpty()) target.first = p.get("FirstName");
                if (!p.get("LastName").isEmpty()) target.last = p.get("LastName");
                break;
            case "3": // delete: the user's tokens stop working
                if (target == null) return fail("User not found", "3");
                c.users.remove(target);
                tokens.values().removeIf(u -> u == target);
                break;
            case "5": // disconnect this user's app from the car
                if (target == null) return fail("User not found", "3");
                target.activated = "false";
                break;
            case "4": // list
                break;
            default:
                return fail("Unknown action", "6");
        }
        reply.add("Users", gson.toJsonTree(c.users));
        return reply;
    }

    private JsonObject contacts(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        Contact contact = c.contacts.stream().filter(x -> x.id.equals(p.get("ContactId"))).findFirst().orElse(null);
        JsonObject reply = ok();
        switch (p.get("Action")) {
            case "1": // add: the list before the addition, and the new id
                reply.add("Contacts", gson.toJsonTree(c.contacts));
                contact = new Contact();
                contact.id = String.valueOf(nextId++);
                contact.setFields(p);
                c.contacts.add(contact);
                reply.addProperty("NewContactId", contact.id);
                return reply;
            case "2": // update
                if (contact == null) return fail("Contact not found", "3");
                contact.setFields(p);
                break;
            case "3": // delete, with its alert pairs
                if (contact == null) return fail("Contact not found", "3");
                c.contacts.remove(contact);
                c.alertContacts.removeIf(a -> a.contact.equals(p.get("ContactId")));
                break;
            case "4": // list
                break;
            default:
                return fail("Unknown action", "6");
        }
        reply.add("Contacts", gson.toJsonTree(c.contacts));
        return reply;
    }

    private JsonObject rules(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        return user == null ? badUser() : ok("ListRules", gson.toJsonTree(user.car.rules));
    }

    private JsonObject alertContacts(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Car c = user.car;
        String rule = p.get("AlertId"), contact = p.get("ContactId");
        if (c.rules.stream().noneMatch(r -> r.get("RuleID").getAsString().equals(rule)))
            return fail("Rule not found", "3");
        switch (p.get("Action")) {
            case "1": // attach the contact to the rule
                if (c.contacts.stream().noneMatch(x -> x.id.equals(contact)))
                    return fail("Contact not found", "3");
                c.alertContacts.removeIf(a -> a.rule.equals(rule) && a.contact.equals(contact));
                AlertContact added = new AlertContact();
                added.rule = rule;
                added.contact = contact;
                added.sms = Boolean.parseBoolean(p.get("IsSendSMS"));
                c.alertContacts.add(added);
                break;
            case "3": // detach
                c.alertContacts.removeIf(a -> a.rule.equals(rule) && a.contact.equals(contact));
                break;
            case "4": // list
                break;
            default:
                return fail("Unknown action", "6");
        }
        JsonArray list = new JsonArray();
        c.alertContacts.stream().filter(a -> a.rule.equals(rule)).forEach(a -> list.add(obj("ContactId", a.contact)));
        return ok("AlertContacts", list);
    }

    // ---- trips, events, report points, safety ----

    private JsonElement trips(Params p, String plate, String datePattern) {
        User user = auth(p.get("userName"), p.get("password"));
        if (user == null) return obj("message", BAD_USER);
        long fromId = Long.parseLong(p.get("fromTripId").isEmpty() ? "0" : p.get("fromTripId"));
        JsonArray list = new JsonArray();
        tripsIn(user.car, plate, p).stream().filter(t -> Long.parseLong(t.id) > fromId)
                .limit(p.get("resultSize").isEmpty() ? Long.MAX_VALUE : Long.parseLong(p.get("resultSize")))
                .forEach(t -> list.add(obj("driveNumerator", t.id, "carNum", user.car.plate,
                        "startDriveDate", f(t.startAt, datePattern), "startDriveTime", f(t.startAt, "HH:mm:ss"),
                        "endDriveDate", f(t.endAt, datePattern), "endDriveTime", f(t.endAt, "HH:mm:ss"),
                        "totalDriveKm", num(t.km), "totalDriveTime", String.format("%02d:%02d", t.minutes / 60, t.minutes % 60),
                        "startDriveAddress", t.route.from, "endDriveAddress", t.route.to, "driveGrade", String.valueOf(t.grade()))));
        return list;
    }

    /** The car's trips that started between fromDate and toDate (yyyy/MM/dd, both included). */
    private List<Trip> tripsIn(Car car, String plate, Params p) {
        LocalDate from = LocalDate.parse(p.get("fromDate"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        LocalDate to = LocalDate.parse(p.get("toDate"), DateTimeFormatter.ofPattern("yyyy/MM/dd"));
        return car.trips.stream().filter(t -> car.plate.equals(plate) && !t.startAt.toLocalDate().isBefore(from)
                && !t.startAt.toLocalDate().isAfter(to)).collect(Collectors.toList());
    }

    private JsonElement safety(Params p) {
        User user = auth(p.get("userName"), p.get("password"));
        if (user == null) return obj("message", BAD_USER);
        List<Trip> trips = tripsIn(user.car, p.get("plates"), p);
        double km = trips.stream().mapToDouble(t -> t.km).sum();
        double grade = km == 0 ? 0 : trips.stream().mapToDouble(t -> t.grade() * t.km).sum() / km;
        List<Integer> events = trips.stream().flatMap(t -> t.events.stream()).map(e -> e.type).collect(Collectors.toList());
        JsonArray list = new JsonArray();
        list.add(obj("Grade", num(grade), "TotalMileage", num(km),
                "Accelerations", String.valueOf(events.stream().filter(e -> e == 1).count()),
                "Brakes", String.valueOf(events.stream().filter(e -> e == 2).count()),
                "Turns", String.valueOf(events.stream().filter(e -> e >= 3 && e <= 14).count()),
                "ExceededSpeedLimits", String.valueOf(events.stream().filter(e -> e == 99).count()), "Overtakes", "0"));
        return list;
    }

    private JsonObject tripEvents(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return badUser();
        Trip trip = user.car.trips.stream().filter(t -> t.id.equals(p.get("trip_id"))).findFirst().orElse(null);
        if (trip == null) return fail("Trip not found", "3");
        double[] start = trip.route.at(0), end = trip.route.at(1);
        JsonArray events = new JsonArray();
        for (Event e : trip.events) {
            double[] at = trip.route.at((double) e.atMin / trip.minutes);
            events.add(obj("event_id", String.valueOf(e.type), "event_name", data.eventNames.get(String.valueOf(e.type)),
                    "time", f(trip.startAt.plusMinutes(e.atMin), "HH:mm:ss"), "latitude", coord(at[0]), "longtitude", coord(at[1]),
                    "location", e.location, "speed", String.valueOf(e.speed)));
        }
        return ok("EventsReport_Trip", obj("trip_id", trip.id, "start_time", f(trip.startAt, "HH:mm:ss"), "end_time", f(trip.endAt, "HH:mm:ss"),
                "lat_start", coord(start[0]), "lon_start", coord(start[1]), "lat_end", coord(end[0]), "lon_end", coord(end[1]),
                "total_km", num(trip.km), "total_time", String.valueOf(trip.minutes), "events", events));
    }

    /** The unit's positions, one a minute along each trip, between Start and End. */
    private JsonObject report(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return obj("ReturnCode", BAD_USER, "ResponseStatus", BAD_USER);
        if (!user.car.platformId.equals(p.get("PlatformId"))) return obj("ReturnCode", "Platform not found");
        LocalDateTime from = LocalDateTime.parse(p.get("Start")), to = LocalDateTime.parse(p.get("End"));
        int max = p.get("max_number_of_records").isEmpty() ? 500 : Integer.parseInt(p.get("max_number_of_records"));
        JsonArray records = new JsonArray();
        for (Trip trip : user.car.trips)
            for (int minute = 0; minute <= trip.minutes && records.size() < max; minute++) {
                LocalDateTime at = trip.startAt.plusMinutes(minute);
                if (at.isBefore(from) || at.isAfter(to)) continue;
                double[] position = trip.route.at((double) minute / trip.minutes);
                records.add(obj("Id", trip.id + "-" + minute, "Lat", coord(position[0]), "Lon", coord(position[1]),
                        "DateTimeFormated", f(at, "dd/MM/yyyy HH:mm:ss"), "DateTimeUTC", utc(at, "yyyy-MM-dd'T'HH:mm:ss"),
                        "Speed", String.valueOf(Math.round(trip.km * 60 / trip.minutes)),
                        "Address", minute == 0 ? trip.route.from : minute == trip.minutes ? trip.route.to : ""));
            }
        return obj("ResponseStatus", "ok", "ReturnCode", "ok", "records", records);
    }

    // ---- billing, terms, version, push ----

    private JsonObject billing(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return obj("errorCode", "1", "errorDsc", BAD_USER);
        Car c = user.car;
        if (!c.policyNumber.equals(p.get("PolicyNr")) || !c.plate.equals(p.get("RegMark")))
            return obj("errorCode", "3", "errorDsc", "Policy not found");
        if (c.billing.isEmpty())
            return obj("errorCode", "2", "errorDsc", "No billing information", "policyNr", c.policyNumber, "regMark", c.plate);
        JsonArray rows = new JsonArray();
        for (Bill bill : c.billing) {
            LocalDate month = started.toLocalDate().withDayOfMonth(1).minusMonths(bill.monthsAgo);
            rows.add(obj("billDate", f(month.plusMonths(1).minusDays(1), "dd/MM/yyyy"), "billingMonth", f(month, "MM/yyyy"),
                    "totalPrice", bill.price, "totalDistance", bill.km));
        }
        return obj("errorCode", "0", "errorDsc", "", "policyNr", c.policyNumber, "regMark", c.plate, "billingItemList", rows);
    }

    private JsonObject versionCheck(Params p) {
        return obj("status", String.valueOf(compareVersions(p.get("currentVersion"), data.minAppVersion) >= 0),
                   "check_time", f(LocalDateTime.now(), "yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject cms(Params p) {
        Eula eula = data.eula.get(p.get("type"));
        if (eula == null) return obj("status", "false", "Result", "Unknown type");
        switch (p.get("action")) {
            case "getLastEula": return obj("status", "true", "version", eula.version, "text", eula.text);
            case "checkNewEulaVersion": return obj("newReg", String.valueOf(compareVersions(p.get("version"), eula.version) < 0), "version", eula.version);
            default: return obj("status", "false", "Result", "Unknown action");
        }
    }

    private JsonObject acceptTerms(Params p) {
        User user = auth(p.get("UserName"), p.get("Password"));
        if (user == null) return obj("ReturnCode", BAD_USER, "ErrorDescription", BAD_USER);
        if ("true".equals(p.get("Accepted"))) user.acceptedVersion = p.get("Version");
        return obj("ReturnCode", "ok", "ErrorDescription", "", "HasToChangePassword", "false", "Username", user.name);
    }

    private JsonObject registerDevice(Params p) {
        if (!"registerDevice".equals(p.get("action")) || p.get("token").isEmpty() || p.get("uuid").isEmpty())
            return obj("Result", "Missing device or token", "status", "false");
        devices.put(p.get("uuid"), p.get("token"));
        return obj("Result", "ok", "status", "true");
    }

    // ---- messages ----

    private JsonObject messages(Params p) {
        Car c = car(p.get("Plate"));
        if (c == null) return obj("Result", "Plate not found");
        int last = p.get("LastMsgNumber").isEmpty() ? -1 : Integer.parseInt(p.get("LastMsgNumber"));
        JsonArray list = new JsonArray();
        for (Msg m : c.messages) {
            if (Integer.parseInt(m.id) <= last) continue;
            LocalDateTime sent = started.minusHours(m.hoursAgo);
            byte[] file = m.file == null ? null : files.get(m.file);
            list.add(obj("Id", m.id, "Type", m.type, "send_time", epoch(sent), "Expires", m.expiresInDays == 0 ? 0 : epoch(sent.plusDays(m.expiresInDays)),
                    "Title", m.title, "Body", m.body, "ReplyType", m.read ? 0 : 1, "Plate", c.plate, "AutoPlay", m.autoPlay,
                    "FullScreen", m.fullScreen, "ContentUrl", file == null ? "" : url() + "/attachments/" + m.file, "MD5", file == null ? "" : md5(file)));
        }
        return obj("Result", "ok", "LastMessageNumber", c.messages.stream().mapToInt(m -> Integer.parseInt(m.id)).max().orElse(0), "Messages", list);
    }

    private JsonObject messageRead(Params p) {
        Car c = car(p.get("Plate"));
        Msg msg = c == null ? null : c.messages.stream().filter(m -> m.id.equals(p.get("MsgNumber"))).findFirst().orElse(null);
        if (msg == null) return obj("Result", "Message not found");
        msg.read = true;
        return obj("Result", "ok");
    }

    /** Engine alerts sent from FromDate (yyyy-MM-dd HH:mm UTC) until now, the newest NumOfLastMessages. */
    private JsonObject engineMessages(Params p) {
        Car c = car(p.get("Plate"));
        LocalDateTime from = LocalDateTime.parse(p.get("FromDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
                .atOffset(ZoneOffset.UTC).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        long last = p.get("LastMsgNumber").isEmpty() ? -1 : Long.parseLong(p.get("LastMsgNumber"));
        int count = p.get("NumOfLastMessages").isEmpty() ? Integer.MAX_VALUE : Integer.parseInt(p.get("NumOfLastMessages"));
        JsonArray list = new JsonArray();
        if (c != null)
            c.engineMessages.stream().filter(m -> m.number > last).sorted(Comparator.comparing((EngineMsg m) -> m.minutesAfterStart).reversed())
                    .filter(m -> !started.plusMinutes(m.minutesAfterStart).isBefore(from) && !started.plusMinutes(m.minutesAfterStart).isAfter(LocalDateTime.now()))
                    .limit(count).forEach(m -> list.add(obj("Number", m.number, "send_time", epoch(started.plusMinutes(m.minutesAfterStart)),
                            "Title", m.title, "Body", m.body, "Plate", c.plate)));
        return obj("Messages", list);
    }

    // ---- helpers ----

    private Car car(String plate) {
        return data.cars.stream().filter(c -> c.plate.equals(plate)).findFirst().orElse(null);
    }

    /** The user holding this token, if the name is theirs and they still belong to their car. */
    private User auth(String userName, String token) {
        User user = tokens.get(token);
        return user != null && user.name.equals(userName) && user.car.users.contains(user) ? user : null;
    }

    private static JsonObject badUser() {
        return fail(BAD_USER, "1");
    }

    private static JsonObject fail(String status, String code) {
        return obj("ResponseStatus", status, "ResponseCode", code);
    }

    private static JsonObject ok(Object... keysAndValues) {
        JsonObject o = obj("ResponseStatus", "ok");
        obj(keysAndValues).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** A JSON object from key, value pairs; null values are left out. */
    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object value = keysAndValues[i + 1];
            if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else if (value != null) o.addProperty(key, value.toString());
        }
        return o;
    }

    private static Reply json(JsonElement body) {
        return new Reply(200, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply xml(JsonObject body) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        element(sb, "Response", body);
        return new Reply(200, "text/xml; charset=utf-8", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Objects become child elements, arrays a container of repeated "item" elements, values text. */
    private static void element(StringBuilder sb, String name, JsonElement e) {
        sb.append('<').append(name).append('>');
        if (e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(x -> element(sb, x.getKey(), x.getValue()));
        else if (e.isJsonArray()) e.getAsJsonArray().forEach(x -> element(sb, "item", x));
        else if (!e.isJsonNull()) sb.append(e.getAsString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        sb.append("</").append(name).append('>');
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("\\D", "");
    }

    private static String f(TemporalAccessor time, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.US).format(time);
    }

    private static String utc(LocalDateTime time, String pattern) {
        return f(time.atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC), pattern);
    }

    private static long epoch(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static String num(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String coord(double value) {
        return String.format(Locale.US, "%.6f", value);
    }

    /** Compares dotted versions number by number ("-1" is older than any). */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) return diff;
        }
        return 0;
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Request parameters; a missing one reads as "". */
    private static class Params extends HashMap<String, String> {
        @Override
        public String get(Object key) {
            return getOrDefault(key, "");
        }

        void putForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    // ---- the data file (and the state kept in it) ----

    public static class Data {
        public String minAppVersion;
        public Map<String, Eula> eula = new HashMap<>();            // "leasing" (terms), "regulations" (takanon)
        public Map<String, String> eventNames = new HashMap<>();    // event id -> name
        public Map<String, Picture> attachments = new HashMap<>();  // file name -> generated PNG
        public Map<String, Route> routes = new HashMap<>();
        public List<Car> cars = new ArrayList<>();
    }

    public static class Eula {
        public String version, text;
    }

    public static class Picture {
        public int width, height;
        public String color;

        byte[] png() {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) image.setRGB(x, y, Integer.parseInt(color.substring(1), 16));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
    }

    public static class Route {
        public String from, to;
        public List<double[]> points = new ArrayList<>();

        /** The position at a fraction (0..1) of the way. */
        double[] at(double fraction) {
            double x = Math.max(0, Math.min(1, fraction)) * (points.size() - 1);
            int i = Math.min((int) x, points.size() - 2);
            double[] a = points.get(i), b = points.get(i + 1);
            return new double[]{a[0] + (b[0] - a[0]) * (x - i), a[1] + (b[1] - a[1]) * (x - i)};
        }
    }

    public static class Car {
        public String plate, platformId, ip, make, model, year, color;
        public String policyNumber, driverAgeTerms, drivingYearsTerms;
        public int policyStartDaysAgo;       // negative: the policy starts in the future
        public int activeFromDaysAhead;      // > 0: the subscriber is not active yet (activation answers code 10)
        public Integer insuredSinceDaysAgo;  // set: the young driver is insured since then
        public int unitSyncMinutes;          // the unit syncs this long after the server starts
        public double odometer;
        public List<JsonObject> units = new ArrayList<>();
        public List<JsonObject> rules = new ArrayList<>();
        public List<Driver> drivers = new ArrayList<>();
        public List<User> users = new ArrayList<>();
        public List<Contact> contacts = new ArrayList<>();
        public List<AlertContact> alertContacts = new ArrayList<>();
        public List<Bill> billing = new ArrayList<>();
        public List<Msg> messages = new ArrayList<>();
        public List<EngineMsg> engineMessages = new ArrayList<>();
        public List<Trip> trips = new ArrayList<>();
        public transient String identity, driverId;  // the unit's current driver: YOUNG while insured
        public transient LocalDateTime dateStart;
        public transient double identificationOdometer;
    }

    public static class Driver {
        @SerializedName("CustomerDriverID") public String id;
        @SerializedName("FirstName") public String first;
        @SerializedName("LastName") public String last;
        @SerializedName("DriversIdentity") public String identity;
        @SerializedName("IsYoung") public String young;

        boolean young() {
            return "true".equals(young);
        }
    }

    public static class User {
        @SerializedName("Id") public String id;
        @SerializedName("Name") public String name;
        @SerializedName("IsActivated") public String activated;
        @SerializedName("MobilePhone") public String phone;
        @SerializedName("FirstName") public String first;
        @SerializedName("LastName") public String last;
        @SerializedName("UserTZ") public String tz;
        public transient Car car;
        public transient String acceptedVersion;
    }

    public static class Contact {
        @SerializedName("Id") public String id;
        @SerializedName("FirstName") public String first;
        @SerializedName("LastName") public String last;
        @SerializedName("Phone") public String phone;
        @SerializedName("Email") public String email;
        @SerializedName("Push") public String push;
        @SerializedName("Comment") public String comment;
        @SerializedName("IsActive") public String active = "true";

        void setFields(Params p) {
            first = p.get("FirstName").trim();
            last = p.get("LastName").trim();
            phone = p.get("Phone");
            email = p.get("Email");
            push = p.get("Push");
            comment = p.get("Comment");
        }
    }

    public static class AlertContact {
        public String rule, contact;
        public boolean sms;
    }

    public static class Bill {
        public int monthsAgo;
        public String price, km;
    }

    public static class Msg {
        public String id, title, body, file;  // file: an attachment name
        public int type, hoursAgo, expiresInDays;
        public boolean autoPlay, fullScreen, read;
    }

    public static class EngineMsg {
        public long number;
        public int minutesAfterStart;
        public String title, body;
    }

    public static class Trip {
        @SerializedName("route") public String routeName;
        public int daysAgo, minutesAgo, minutes;  // start: daysAgo at "start" (HH:mm), or minutesAgo before the server started
        public String start;
        public double km;
        public List<Event> events = new ArrayList<>();
        public transient String id;
        public transient LocalDateTime startAt, endAt;
        public transient Route route;

        int grade() {
            return Math.max(0, 100 - 7 * events.size());
        }
    }

    public static class Event {
        public int type, atMin, speed;  // type: 1 acceleration, 2 braking, 3-14 turns, 99 speeding
        public String location;
    }
}
