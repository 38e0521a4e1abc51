package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the account (sign-in) server account.example, which is not rebuilt: keeps the
 * registered users in memory and answers the calls of cloud.ellazo.AccountService. Login checks
 * email and password (401 otherwise) and gives tokens whose mainToken is JWT-shaped, with the
 * user's email, given_name, family_name and country as claims.TokenClaims reads them; a known
 * refresh token gets new tokens. The other stand-ins accept only the access tokens given here.
 */
public final class AccountStandIn implements StandInServer.Handler {

    /** A registered user, as the app's sign-up request names the fields. */
    public static final class User {
        String Email;
        String Password;
        String FirstName;
        String LastName;
        String Country;
        String Language;
        boolean MarketingConsent;

        public User(String email, String password, String firstName, String lastName, String country) {
            Email = email;
            Password = password;
            FirstName = firstName;
            LastName = lastName;
            Country = country;
        }
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final AtomicInteger issued = new AtomicInteger();

    /** Registers a user as the register call does. */
    public void register(User user) {
        users.put(user.Email.toLowerCase(), user);
    }

    public User user(String email) {
        return users.get(email.toLowerCase());
    }

    /** Ends every access token given so far, as their expiry would; refresh tokens stay good. */
    public void expireAccessTokens() {
        accessTokens.clear();
    }

    /** The email of the user whose valid access token the call carries, or null. */
    public String userOf(StandInServer.Call call) {
        String auth = call.authorization;
        if (auth == null || !auth.startsWith("Bearer ") || !accessTokens.contains(auth.substring(7))) {
            return null;
        }
        String payload = auth.substring(7).split("\\.")[1];
        Map<?, ?> claims = StandInServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8), Map.class);
        return (String) claims.get("email");
    }

    @Override
    public StandInServer.Reply handle(StandInServer.Call call) {
        switch (call.path) {
            case "identity/nimbus/login": {
                User given = call.json(User.class);
                User user = given == null || given.Email == null ? null : user(given.Email);
                if (user == null || !user.Password.equals(given.Password)) {
                    return StandInServer.Reply.error(401, "Invalid email or password.");
                }
                return StandInServer.Reply.json(tokensFor(user));
            }
            case "identity/nimbus/register": {
                User user = call.json(User.class);
                if (user == null || user.Email == null || user.Password == null) {
                    return StandInServer.Reply.error(400, "Email and password are required.");
                }
                if (user(user.Email) != null) {
                    return StandInServer.Reply.error(409, "This email is already registered.");
                }
                register(user);
                return StandInServer.Reply.json(tokensFor(user));
            }
            case "identity/nimbus/refresh-access-token": {
                Map<?, ?> body = call.json(Map.class);
                String email = body == null ? null : refreshTokens.remove(String.valueOf(body.get("refreshToken")));
                if (email == null) {
                    return StandInServer.Reply.error(401, "Unknown refresh token.");
                }
                return StandInServer.Reply.json(tokensFor(user(email)));
            }
            case "identity/users/email-check": {
                Map<?, ?> body = call.json(Map.class);
                Object email = body == null ? null : body.get("Email");
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("isAvailable", email != null && user(email.toString()) == null);
                return StandInServer.Reply.json(answer);
            }
            case "identity/users/nomenclature": {
                Map<String, String> countries = new LinkedHashMap<>();
                countries.put("AT", "Austria");
                countries.put("CN", "China");
                countries.put("DE", "Germany");
                countries.put("FR", "France");
                countries.put("US", "United States");
                return StandInServer.Reply.json(Map.of("countries", countries));
            }
            default:
                return StandInServer.Reply.status(404);
        }
    }

    /** New tokens for the user: a JWT-shaped access token and a refresh token. */
    private Map<String, String> tokensFor(User user) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("email", user.Email);
        claims.put("given_name", user.FirstName);
        claims.put("family_name", user.LastName);
        claims.put("country", user.Country);
        claims.put("jti", issued.incrementAndGet());
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String accessToken = encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(StandInServer.GSON.toJson(claims).getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        String refreshToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);
        refreshTokens.put(refreshToken, user.Email.toLowerCase());
        Map<String, String> tokens = new LinkedHashMap<>();
        tokens.put("mainToken", accessToken);
        tokens.put("refreshToken", refreshToken);
        return tokens;
    }
}
