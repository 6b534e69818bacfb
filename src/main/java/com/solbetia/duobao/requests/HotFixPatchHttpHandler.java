/*
 * Asks the server whether a hot-fix patch applies to this build. A Request's fields are turned
 * into a GET query, and the JSON reply is parsed into a Response. fetchPatch hands back a Response
 * only when the server's code field equals 1, and null in every other case. Because of this,
 * callers cannot tell "no patch" apart from a network or parse failure.
 */
package com.solbetia.duobao.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.solbetia.duobao.beans.Jsonable;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.configs.urls.BaseUrls;
import com.solbetia.duobao.requests.helper.HttpHelper;

import javax.inject.Inject;

public class HotFixPatchHttpHandler
{
    public static class Request extends Jsonable
    {
        public String   from;
        public int      ver_code;
        public String   base_tinker_id;
        public String   patch_tinker_id;
        public int      userid;
        public String   model;
        public String   manufacture;
        public int      sdk;
        public String   channel;
    }

    public static class Response extends Jsonable
    {
        public int      code;
        public String   patch_url;
        public boolean  disable_patch;
    }

    @Inject
    BaseUrls        baseUrls;

    @Inject
    HttpHelper      httpHelper;

    public HotFixPatchHttpHandler()
    {
    }

    /**
     * String values are URL-encoded. A null String field is sent as the text "null".
     */
    private String buildUrl(Request request)
    {
        // The query is appended straight after a "?", so the URL from getHotFixPatchUrl must not
        // already hold a query string.
        StringBuilder builder = new StringBuilder(baseUrls.getHotFixPatchUrl() + "?");
        // Numeric fields are appended as they are. With ver_code 12, userid 0 and sdk 23, the
        // result contains "ver=12", "userid=0" and "sdk=23".
        builder.append("ver=").append(request.ver_code);
        builder.append("&base_tinker_id=").append(Uri.encode(request.base_tinker_id));
        builder.append("&patch_tinker_id=").append(Uri.encode(request.patch_tinker_id));
        builder.append("&userid=").append(request.userid);
        builder.append("&model=").append(Uri.encode(request.model));
        builder.append("&manufacture=").append(Uri.encode(request.manufacture));
        builder.append("&sdk=").append(request.sdk);

        return builder.toString();
    }

    /**
     * The request, parse and code check all sit inside one try block. Any exception, including one
     * from a null request in buildUrl, is dropped silently and ends in null.
     */
    public Response fetchPatch(Request request)
    {
        try
        {
            String url = buildUrl(request);
            String json_string = httpHelper.get(url, 10000, -1);
            // An empty or null body skips parsing and falls through to the null return.
            if (!TextUtils.isEmpty(json_string))
            {
                Jsoner jsoner = Jsoner.getInstance();
                Response response = jsoner.fromJson(json_string, Response.class);
                // Replies with any code other than 1 are thrown away, even when they carry a
                // patch_url or disable_patch value.
                if ((response != null) && (response.code == 1)) {
                    return response;
                }
            }
        }
        catch (Exception ex)
        {
        }

        return null;
    }
}
