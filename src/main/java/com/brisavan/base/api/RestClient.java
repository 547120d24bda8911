/*
 * Both request methods wrap their own arguments in a Runnable, build a Volley request whose
 * headers come from getHeader, and hand both to send. send queues the request when the device is
 * online. When it is offline, or when onError sees a connection failure or a timeout, the Runnable
 * goes into heldCalls behind a dialog, and that dialog's Retry replays every held Runnable. Other
 * errors reach the observer as onFailure and successes as onSuccess. The single instance owns
 * heldCalls, so calls from every screen share one retry list.
 */
package com.brisavan.base.api;

import android.content.Context;
import android.content.Intent;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brisavan.base.R;
import com.brisavan.base.application.MyApplication;
import com.brisavan.base.bean.AuthModel;
import com.brisavan.base.bean.UserModel;
import com.brisavan.base.component.CustomDialog;
import com.brisavan.base.component.PrefHelper;
import com.brisavan.base.login.signin.SignInActivity;
import com.brisavan.base.utils.StringUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends every JSON call of the app through the one Volley queue of MyApplication. Bare paths are
 * resolved against BASE_URL, the user token is sent when asked for, and LoopBack error bodies
 * are turned into onFailure(message, statusCode). A call made offline, or one that gets no answer
 * from the server, waits behind a full-screen retry screen instead.
 */
public class RestClient {

    public static final String BASE_URL = "https://api.store.example/api/";

    private static RestClient restClient;

    /** The calls that wait for the retry screen's Retry; it sends them all again. */
    private final List<Runnable> heldCalls = new ArrayList<>();

    /**
     * The instance is created lazily under the class lock, so concurrent first calls still get one
     * instance and one heldCalls list.
     */
    public static synchronized RestClient getInstance() {
        if (restClient == null)
            restClient = new RestClient();
        return restClient;
    }

    /**
     * method is a Volley Request.Method value; the response must be a JSON object.
     */
    public void postJSONObjectRequest(final Context context, int method, String url, JSONObject body, final boolean withToken, final DataObserver observer) {
        // Replaying this re-enters the method with the same arguments, which builds a fresh
        // request and passes through send again, so a call that is still offline is held once more
        // rather than lost.
        Runnable call = () -> postJSONObjectRequest(context, method, url, body, withToken, observer);
        JsonObjectRequest request = new JsonObjectRequest(method, getUrl(url), body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        observer.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(context, error, observer, call);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley calls this when it sends the request, so the token is read at that point,
                // not when the request was built.
                return getHeader(withToken);
            }
        };
        send(request, call);
    }

    /**
     * method is a Volley Request.Method value; the response must be a JSON array.
     */
    public void getJsonArrayRequest(final Context context, int method, String url, JSONArray body, final boolean withToken, final DataObserver observer) {
        Runnable call = () -> getJsonArrayRequest(context, method, url, body, withToken, observer);
        JsonArrayRequest request = new JsonArrayRequest(method, getUrl(url), body,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        observer.onSuccess(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onError(context, error, observer, call);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader(withToken);
            }
        };
        send(request, call);
    }

    /**
     * Offline, the call is not sent: the no-internet screen shows on the current activity, and its
     * Retry, once online, dismisses it and sends the held calls again.
     */
    private void send(Request<?> request, Runnable call) {
        if (WebserviceConstant.isOnline()) {
            MyApplication.getInstance().addToRequestQueue(request);
            return;
        }
        // Each offline call adds its Runnable here and calls showNoInternetDialog again. One Retry
        // that finds the device online replays all of them in the order they were held, and while
        // the device is still offline Retry does nothing.
        heldCalls.add(call);
        CustomDialog.getInstance().showNoInternetDialog(MyApplication.getActivity(), () -> {
            if (WebserviceConstant.isOnline()) {
                CustomDialog.getInstance().dismissNoInternetDialog();
                sendHeldCalls();
            }
        });
    }

    private void sendHeldCalls() {
        // The copy is taken and the list cleared before running, because a replayed call that
        // fails again adds itself back. Iterating the live list would then throw
        // ConcurrentModificationException, and clearing afterwards would drop the newly held call.
        List<Runnable> calls = new ArrayList<>(heldCalls);
        heldCalls.clear();
        for (Runnable call : calls)
            call.run();
    }

    /**
     * Drops the stored user the way a normal logout does and opens sign-in as a new task.
     */
    public void logoutUserForce(Context context) {
        // isSignUpVisible is read after the clear, so it yields true unless clearAllPrefs keeps
        // that key.
        PrefHelper.getInstance().clearAllPrefs();
        // The flags start sign-in in a fresh task with the old stack removed, so Back cannot
        // return to signed-in screens; NEW_TASK also lets a non-activity context start it.
        Intent intent = new Intent(context, SignInActivity.class)
                .putExtra("isSignUpVisible", PrefHelper.getInstance().getBoolean("isSignUpVisible", true))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * Prefixes bare paths with BASE_URL and encodes the raw spaces of LoopBack filters.
     */
    private String getUrl(String url) {
        // Example: Products?filter={"limit": 5} becomes BASE_URL + Products?filter={"limit":%205}.
        // A url starting with http is kept as given, and url must not be null.
        if (!url.startsWith("http"))
            url = BASE_URL + url;
        return url.replace(" ", "%20");
    }

    private Map<String, String> getHeader(boolean withToken) {
        Map<String, String> headers = new HashMap<>();
        // Without withToken, or with no stored token, the map is empty and the call is sent
        // without a token.
        if (withToken) {
            String token = null;
            AuthModel authModel = AuthModel.getInstance();
            if (authModel != null)
                token = authModel.getUserApiToken();
            // The AuthModel token wins, and the signed-in user's token is the fallback when
            // AuthModel is absent or its token is empty.
            if ((token == null || token.isEmpty()) && UserModel.getInstance() != null)
                token = UserModel.getInstance().getUserApiToken();
            if (token != null && !token.isEmpty()) {
                headers.put("access_token", token);
                headers.put("Authorization", token);
            }
        }
        return headers;
    }

    /**
     * Reads a LoopBack error body {"error":{"message":..,"statusCode":..}}; without a response the
     * network error text is passed with code 0. When the server can't be reached (no connection,
     * timeout), the message screen shows that text instead, and its Retry sends the call again.
     */
    private void onError(Context context, VolleyError error, DataObserver observer, Runnable call) {
        NetworkResponse response = error.networkResponse;
        String message = null;
        int code = 0;
        // Example: a 422 response with body {"error":{"message":"Invalid","statusCode":422}} gives
        // onFailure("Invalid", 422). A non-JSON body is caught and printed, which leaves code at
        // the HTTP status and message to the fallbacks below.
        if (response != null) {
            code = response.statusCode;
            try {
                JSONObject errorObject = new JSONObject(new String(response.data, StandardCharsets.UTF_8)).optJSONObject("error");
                if (errorObject != null) {
                    message = errorObject.optString("message", null);
                    code = errorObject.optInt("statusCode", code);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Fallback order is the server's message, then Volley's error text, then the no-internet
        // description resource.
        if (message == null || message.isEmpty())
            message = error.getMessage();
        if (message == null || message.isEmpty())
            message = StringUtils.getAppKeyValue(context, R.string.str_no_internet_desc);
        // These errors never reach the observer: the call is held, and the message dialog's Retry
        // replays it without any online check, so it may fail and be held again.
        if (error instanceof NoConnectionError || error instanceof TimeoutError) {
            heldCalls.add(call);
            CustomDialog.getInstance().showMessageDialog(MyApplication.getActivity(), message, () -> {
                CustomDialog.getInstance().dismissMessageDialog();
                sendHeldCalls();
            });
            return;
        }
        observer.onFailure(message, code);
    }
}
