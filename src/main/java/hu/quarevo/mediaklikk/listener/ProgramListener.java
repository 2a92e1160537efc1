/*
 * Callback delivering one day's program items for a channel index, or reporting a failure.
 */
package hu.quarevo.mediaklikk.listener;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;

import java.util.Date;

public interface ProgramListener {
    void onProgramsDownloaded(int channelIndex, ProgramItem[] programs, Date date, boolean isPremiumChannel);
    void onProgramsDownloadError();
}
