package com.longtailvideo.jwplayer.listeners2;

public interface StringEventListener {
  void onEventA(String url);

  void onEventB(String retrievedVMAP);

  void onEventC(String fetchError);

  void onEventD(String scheduleId);

  void onEventE(String msg);

  void onEventF(String scheduleId);

  void onEventG(String scheduleId);

  void onEventH(String scheduleId);

  void onEventI(String creativeUrl);

  void onEventJ(String scheduleId);

  void onEventK(String scheduleId);

  void onEventL(String errorMsg);

  void onEventM(String scheduleId);
}
