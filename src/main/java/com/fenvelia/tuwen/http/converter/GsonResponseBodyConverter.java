package com.fenvelia.tuwen.http.converter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.fenvelia.tuwen.base.app.AppApplication;
import com.fenvelia.tuwen.utils.AesUtils;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;
    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    @Override public T convert(ResponseBody value) {
        try {
            JSONObject jb = new JSONObject(value.string());

            // optString gives null when "data" is absent, so the reply is parsed without it; a
            // JSON null comes back as the text "null", hence the check below.
            String encrypted = jb.optString("data", null);
            // the "data" field is encrypted; replace it with the decrypted JSON
            if (encrypted != null && !encrypted.equals("null")) {
                String decrypted = AesUtils.getInstance().decrypt(encrypted);
                if (decrypted == null || decrypted.equals("null")||decrypted.equals("")) {
                    jb.remove("data");
                } else {
                    // Only the first character chooses array or object, so leading whitespace
                    // before "[" takes the object branch; the empty case is already excluded
                    // above.
                    if (decrypted.substring(0, 1).equals("[")) {
                        JSONArray ja = new JSONArray(decrypted);
                        jb.put("data", ja);
                    } else {
                        JSONObject data = new JSONObject(decrypted);
                        jb.put("data", data);
                    }

                }
            }
            if (AppApplication.Companion.getISHOWLOG())
                Log.e("解析后",  ""+jb.toString());
            return adapter.fromJson(jb.toString());
}catch (Exception e){
            // Any read, decrypt or parse failure yields null instead of an exception, so callers
            // get a null result.
            Log.i("解析异常", "convert: " +e.toString());
            e.printStackTrace();
            return null;
        }finally {
            // Closes the body on every path, including failures.
            value.close();
        }
    }
}
