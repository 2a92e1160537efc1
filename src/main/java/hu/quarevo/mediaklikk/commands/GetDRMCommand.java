/*
 * Fetches the DASH DRM data for a live video identified by guid, returned as the raw response
 * body. The guid is formatted into the URL at construction; execute issues a GET and hands the
 * body and status code, or the failure message, to mCommandResult.
 */
package hu.quarevo.mediaklikk.commands;

import hu.quarevo.mediaklikk.net.Command;
import hu.quarevo.mediaklikk.net.HTTPRequest;
import hu.quarevo.mediaklikk.net.ResponseListener;

import java.io.IOException;

public class GetDRMCommand extends Command<String>{
    public GetDRMCommand(String guid) {
        String url = String.format("https://api.backend.example//v2/11/hu/videos/live/%s/dashdrm", guid);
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
