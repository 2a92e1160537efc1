/*
 * Asks the backend whether the given app version is current, as a command whose String result is
 * the raw response body. The constructor builds the request URL from the version; execute sends a
 * GET and forwards either the body with its status code or the failure message to mCommandResult.
 */
package hu.quarevo.mediaklikk.commands;

import hu.quarevo.mediaklikk.net.Command;
import hu.quarevo.mediaklikk.net.HTTPRequest;
import hu.quarevo.mediaklikk.net.ResponseListener;

import java.io.IOException;

public class CheckVersionCommand extends Command<String>
{
    public CheckVersionCommand(String currentVersion)
    {
        String url = String.format("https://api.backend.example/v1/11/hu/versions/check/google/%s", currentVersion);
        mRequest = new HTTPRequest(url);
    }

    @Override
    public void execute() throws IOException
    {
        super.execute();
        mRequest.request("GET", new ResponseListener()
        {
            @Override
            public void onResponseReceived(int statusCode, String response)
            {
                mCommandResult.onParsedResultReceived(response, statusCode);
            }

            @Override
            public void onResponseFailed(String e)
            {
                mCommandResult.onParsedResultFailed(e);
            }
        });
    }

}
