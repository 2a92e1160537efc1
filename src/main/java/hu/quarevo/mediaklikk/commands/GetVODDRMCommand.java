/*
 * Fetches DASH DRM data for an on-demand stream whose numeric id is written into the URL with %d,
 * unlike the live variant, which takes a String guid. execute performs a GET and reports the raw
 * body plus status code, or the failure text, through mCommandResult.
 */
package hu.quarevo.mediaklikk.commands;

import hu.quarevo.mediaklikk.net.Command;
import hu.quarevo.mediaklikk.net.HTTPRequest;
import hu.quarevo.mediaklikk.net.ResponseListener;

import java.io.IOException;

public class GetVODDRMCommand extends Command<String>{
    public GetVODDRMCommand(int guid) {
        String url = String.format("https://api.backend.example//v1/11/hu/videos/stream/%d/dashdrm", guid);
        mRequest = new HTTPRequest(url);
    }

    @Override
    public void execute() throws IOException {
        super.execute();
        mRequest.request("GET", new ResponseListener() {
            @Override
            public void onResponseReceived(int statusCode, String response) {
                mCommandResult.onParsedResultReceived(response, statusCode);

            }

            @Override
            public void onResponseFailed(String e) {
                mCommandResult.onParsedResultFailed(e);
            }
        });
    }
}
