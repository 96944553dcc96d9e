package com.dordezo.app;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class LocationResponseHandler extends AsyncHttpResponseHandler {
    final LocationServer locationServer;

    LocationResponseHandler(LocationServer server) {
        locationServer = server;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
