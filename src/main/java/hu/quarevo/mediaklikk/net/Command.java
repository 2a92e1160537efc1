/*
 * Base for a command pairing an HTTPRequest with a CommandResult receiver; execute does nothing
 * unless overridden.
 */
package hu.quarevo.mediaklikk.net;

import java.io.IOException;

public abstract class Command<T> {
    protected HTTPRequest mRequest;

    protected CommandResult<T> mCommandResult;

    public void execute() throws IOException {
    }

    public void registerCommandResultReceiver(CommandResult<T> receiver) {
        mCommandResult = receiver;
    }
}
