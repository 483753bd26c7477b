// Stand-in for the app's server (which can't be had here): its in-memory data, written for tests and the start command.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Everything the stand-in server knows. Tests may read (and change) these fields directly. */
public class Store {
    /** Accounts by phone (userName): {userId, userName, passWord (upper-case MD5 hex), shopId}. */
    public final Map<String, JSONObject> accounts = new ConcurrentHashMap<>();
    /** The one shop, with ShopInfoBean's field names. */
    public JSONObject shop = new JSONObject(true);
    /** Member card colours, with CardColorBean's field names. */
    public JSONArray cardColors = new JSONArray();
    /** Logged-in sessions: sessionId -> userId. */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    /** Image captchas not yet used: token -> code. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** SMS codes sent and not yet used: phone -> code. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** User function records (UserFuncInfoBean field names) by userFuncType. */
    public final Map<Integer, JSONObject> userFuncs = new ConcurrentHashMap<>();

    /** The account with this userId, or null. */
    public JSONObject accountById(long userId) {
        for (JSONObject a : accounts.values()) {
            if (a.getLongValue("userId") == userId) return a;
        }
        return null;
    }
}
