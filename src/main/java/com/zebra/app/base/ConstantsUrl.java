/*
 * Builds the endpoint URLs the app calls, each by appending a fixed path to sHost. Because sHost
 * is read on every call rather than baked into stored strings, assigning it once changes every URL
 * returned afterwards.
 */
package com.zebra.app.base;

public class ConstantsUrl
{
  /**
   * The zebra.host system property is read only once, when the class initialises; later changes to
   * the property have no effect, but writing sHost does. The host must not end in a slash: with
   * sHost set to H, loginUrl gives H/index, while H/ would give H//index.
   */
  public static String sHost = System.getProperty("zebra.host", "http://203.0.113.10");

  /**
   * LoginActivity sends the WeChat auth code to this path in the code parameter.
   */
  public static String loginUrl()
  {
    return sHost + "/index";
  }

  public static String getLiveList()
  {
    return sHost + "/live";
  }

  public static String getMomentType()
  {
    return sHost + "/columnType";
  }

  public static String createLive()
  {
    return sHost + "/live/create";
  }

  public static String changeLiveStatus()
  {
    return sHost + "/live/change/status";
  }

  /**
   * The path is constant and carries no live id itself.
   */
  public static String getLiveDetail()
  {
    return sHost + "/live/id";
  }

  /**
   * Returns the WeChat-pay gift order path; like every method here, it only concatenates strings
   * and does no encoding or validation.
   */
  public static String wxTakeOrder()
  {
    return sHost + "/order/wx/pay/gift";
  }

  public static String getLiveViewerCount()
  {
    return sHost + "/active/user/count";
  }

  public static String liveViewerLise()
  {
    return sHost + "/live/audience/list";
  }

  public static String exitLive()
  {
    return sHost + "/live/exit";
  }

  public static String favoriteListUrl()
  {
    return sHost + "/favorite";
  }

  public static String favorite()
  {
    return sHost + "/moment/favorite";
  }

  public static String likeUrl()
  {
    return sHost + "/moment/thumbUp";
  }

  public static String joinLive()
  {
    return sHost + "/live/join";
  }

  public static String getGiftList()
  {
    return sHost + "/gift/list";
  }

  public static String sendGift()
  {
    return sHost + "/gift";
  }

  public static String followUrl()
  {
    return sHost + "/follow/forward";
  }

  public static String cancelFollowUrl()
  {
    return sHost + "/follow/cancel";
  }

  public static String getFollowList()
  {
    return sHost + "/follow/follows";
  }

  /**
   * Each call builds a new String, so a caller may cache the result only if sHost will not change
   * afterwards.
   */
  public static String authTxSign()
  {
    return sHost + "/auth/tx/sign";
  }

  public static String uploadPic()
  {
    return sHost + "/picture/upload";
  }

  public static String moment()
  {
    return sHost + "/moment";
  }

  public static String getDetailById()
  {
    return sHost + "/moment/find";
  }

  public static String getCommentBiMomentId()
  {
    return sHost + "/comment";
  }

  public static String getUserInfoByUserId()
  {
    return sHost + "/userInfo/get";
  }

  public static String playbackBind()
  {
    return sHost + "/live/playback/bind";
  }

  public static String upgrate()
  {
    return sHost + "/app/upgrade/info";
  }

  public static String changeUserInfo()
  {
    return sHost + "/userInfo/save";
  }

  public static String changeAvatar()
  {
    return sHost + "/userInfo/changeHeadImg";
  }

  public static String userVerifiedInfo()
  {
    return sHost + "/userInfo/id5";
  }

  public static String centerficationUrl()
  {
    return sHost + "/userInfo/identification";
  }

  public static String fansList()
  {
    return sHost + "/follow/fans";
  }

  public static String messageList()
  {
    return sHost + "/message";
  }

  public static String chekcFollow()
  {
    return sHost + "/live//liver/follow";
  }

  public static String commentUrl()
  {
    return sHost + "/comment/save";
  }

  public static String replay()
  {
    return sHost + "/reply/save";
  }

  public static String replayList()
  {
    return sHost + "/reply";
  }

  public static String reddotUlr()
  {
    return sHost + "/message/unReadCount";
  }

  /**
   * Same path as publishDraftUlr, so both methods reach one endpoint.
   */
  public static String sendMoment()
  {
    return sHost + "/moment/save";
  }

  /**
   * Same path as publishDisplayUlr.
   */
  public static String publishMoment()
  {
    return sHost + "/moment/display";
  }

  public static String publishDraftUlr()
  {
    return sHost + "/moment/save";
  }

  public static String publishDisplayUlr()
  {
    return sHost + "/moment/display";
  }

  public static String dynamicListUrl()
  {
    return sHost + "/moment/action";
  }

  public static String deletedynamic()
  {
    return sHost + "/moment/deleteAction";
  }

  /**
   * Unlike most paths here, this one sits under /withdraw rather than /live, /moment or /userInfo.
   */
  public static String withdrawApply()
  {
    return sHost + "/withdraw/apply";
  }
}
