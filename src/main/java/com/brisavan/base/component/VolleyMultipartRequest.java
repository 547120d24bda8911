/*
 * Builds a Volley request whose body is a multipart/form-data payload of text fields and
 * byte-array file parts, and passes the raw NetworkResponse to the caller's listeners. getBody
 * assembles the payload on a thread-pool AsyncTask and blocks until it finishes. It first writes
 * the getParams entries through textParse and buildTextPart. It then writes either the map from
 * getByteData or, when that is null or empty, the list map from getByteDataList, and ends with the
 * closing boundary. Subclasses supply the content by overriding those three methods, and every
 * part writer reads the same boundary field that getBodyContentType puts in the header.
 */
package com.brisavan.base.component;

import android.os.AsyncTask;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * Set once per instance from the current milliseconds; the header and every delimiter written
     * by this instance use this same value, so they always match.
     */
    public final String boundary = "apiclient-" + System.currentTimeMillis();
    public Response.Listener<NetworkResponse> mListener;
    public Response.ErrorListener mErrorListener;

    /**
     * The error listener goes both to the superclass and into mErrorListener, which deliverError
     * calls.
     */
    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener
            , Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.mErrorListener = errorListener;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Stays null if the background task is interrupted or throws, and the null is what getBody
        // returns.
        byte[] bBody = null;
        try {
            // The get() at the end blocks the calling thread until doInBackground returns its
            // bytes; onPostExecute only calls the superclass and does not change the result.
            bBody = new AsyncTask<Void, Void, byte[]>() {
                @Override
                public byte[] doInBackground(Void... voids) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    DataOutputStream dos = new DataOutputStream(bos);
                    Map<String, String> params = null;
                    // If getParams fails, the error is only printed and params stays null, so the
                    // text section is skipped but file parts are still written.
                    try {
                        params = getParams();
                    } catch (AuthFailureError authFailureError) {
                        authFailureError.printStackTrace();
                    }
                    // Text parts are written before file parts, in the map's iteration order.
                    if (params != null && params.size() > 0) {
                        try {
                            textParse(dos, params, getParamsEncoding());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // getByteData wins: when it returns a non-empty map, getByteDataList is never
                    // written, even if a subclass also fills it.
                    try {
                        Map<String, DataPart> data = getByteData();
                        if (data != null && data.size() > 0) {
                            dataParse(dos, data);
                        } else if (getByteDataList() != null && getByteDataList().size() > 0) {
                            dataParseList(dos, getByteDataList());
                        }
                    } catch (AuthFailureError authFailureError) {
                        authFailureError.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        // The closing delimiter is written even when no part was produced; the
                        // body is then just "--" + boundary + "--" and CRLF.
                        dos.writeBytes("--" + boundary + "--\r\n");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Earlier IOExceptions are only printed, so whatever bytes were written up to
                    // that point are returned.
                    return bos.toByteArray();
                }

                @Override
                public void onPostExecute(byte[] result) {
                    super.onPostExecute(result);
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return bBody;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The response is passed through unchanged, with only its cache headers parsed; any
        // exception there becomes a ParseError.
        try {
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        // Calls the stored listener directly with no null check, so a listener must be given to
        // the constructor.
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }


    /**
     * Custom method handle data from `Map` and set value in DataOutputStream
     */
    public final void textParse(DataOutputStream dataOutputStream, Map<String, String> data, String paramsEncoding) throws IOException {
        // Only an UnsupportedEncodingException from buildTextPart is wrapped here. paramsEncoding
        // is used only in the message, because buildTextPart reads getParamsEncoding itself.
        try {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                buildTextPart(dataOutputStream, entry.getKey(), entry.getValue());
            }
        } catch (UnsupportedEncodingException uee) {
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * Custom method handle data from `Map` and set value in DataOutputStream
     */
    public final void dataParse(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            buildDataPart(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * Every DataPart in a key's list is written as its own part under that same field name.
     */
    public final void dataParseList(DataOutputStream dataOutputStream, Map<String, List<DataPart>> data) throws IOException {
        for (Map.Entry<String, List<DataPart>> entry : data.entrySet()) {
            buildDataPartList(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * Write string data into header and data output stream
     *
     * @param dataOutputStream data output stream handle string parameters of HTTP request.
     * @param parameterName    name of input.
     * @param parameterValue   value of input.
     * @throws IOException IOException
     */
    public final void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {
        // Each text part is a delimiter line, a Content-Disposition line with the field name, a
        // blank line, the value encoded with getParamsEncoding, then CRLF.
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"\r\n");
        dataOutputStream.writeBytes("\r\n");
        dataOutputStream.write(parameterValue.getBytes(getParamsEncoding()));
        dataOutputStream.writeBytes("\r\n");
    }

    /**
     * Write data file into header and data output stream
     *
     * @param dataOutputStream data output stream handle data parameters of HTTP request.
     * @param dataFile         data file.
     * @param inputName        name of inputName.
     * @throws IOException IOException
     */
    public final void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String inputName) throws IOException {
        dataOutputStream.writeBytes("--" + boundary + "\r\n");
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                inputName + "\"; filename=\"" + dataFile.getFileName() + "\"\r\n");
        // A Content-Type line is added only when type is non-null and not blank; otherwise the
        // part has no Content-Type header.
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + "\r\n");
        }
        dataOutputStream.writeBytes("\r\n");


        // Content is copied in chunks of at most 1 MiB, each chunk being min(remaining, 1048576).
        // For 2.5 MiB this gives 1 MiB, 1 MiB, then 0.5 MiB, after which read returns no bytes and
        // the loop ends. Empty content makes a zero-length buffer and skips the loop.
        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bufferSize = 1024 * 1024;
        int bytesAvailable = fileInputStream.available();

        int maxBufferSize = Math.min(bytesAvailable, bufferSize);
        byte[] buffer = new byte[maxBufferSize];

        int bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);

        while (bytesRead > 0) {
            dataOutputStream.write(buffer, 0, maxBufferSize);
            bytesAvailable = fileInputStream.available();
            maxBufferSize = Math.min(bytesAvailable, bufferSize);
            bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
        }
        dataOutputStream.writeBytes("\r\n");
    }

    /**
     * Uses the same per-file layout as buildDataPart for each list element; an empty list writes
     * nothing for that key.
     */
    public final void buildDataPartList(DataOutputStream dataOutputStream, List<DataPart> dataFiles, String inputName) throws IOException {
        for (DataPart dataFile : dataFiles) {
            dataOutputStream.writeBytes("--" + boundary + "\r\n");
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                    inputName + "\"; filename=\"" + dataFile.getFileName() + "\"\r\n");
            if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
                dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + "\r\n");
            }
            dataOutputStream.writeBytes("\r\n");


            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
            int bufferSize = 1024 * 1024;
            int bytesAvailable = fileInputStream.available();

            int maxBufferSize = Math.min(bytesAvailable, bufferSize);
            byte[] buffer = new byte[maxBufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);

            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, maxBufferSize);
                bytesAvailable = fileInputStream.available();
                maxBufferSize = Math.min(bytesAvailable, bufferSize);
                bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
            }
            dataOutputStream.writeBytes("\r\n");
        }
    }

    /**
     * Override this method and return a map of dataParts.
     */
    public Map<String, DataPart> getByteData() throws AuthFailureError {
        // The default null makes getBody fall through to getByteDataList.
        return null;
    }

    /**
     * With both defaults left as null, the body holds only the text parts and the closing
     * boundary.
     */
    public Map<String, List<DataPart>> getByteDataList() throws AuthFailureError {
        return null;
    }

    /**
     * An inner, non-static class, so each instance is created through an enclosing request. type
     * stays null until setType is called, which leaves out the Content-Type header.
     */
    public class DataPart {
        public String type;
        public String fileName;
        public byte[] content;

        public DataPart(String name, byte[] data) {
            fileName = name;
            content = data;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
