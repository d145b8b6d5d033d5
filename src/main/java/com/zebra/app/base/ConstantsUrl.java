package com.zebra.app.base;

public class ConstantsUrl
{
  public static final String sHost = "http://203.0.113.10";

  public static String loginUrl()
  {
    return "http://203.0.113.10/index";
  }

  public static String getLiveList()
  {
    return "http://203.0.113.10/live";
  }

  public static String getMomentType()
  {
    return "http://203.0.113.10/columnType";
  }

  public static String createLive()
  {
    return "http://203.0.113.10/live/create";
  }

  public static String changeLiveStatus()
  {
    return "http://203.0.113.10/live/change/status";
  }

  public static String getLiveDetail()
  {
    return "http://203.0.113.10/live/id";
  }

  public static String wxTakeOrder()
  {
    return "http://203.0.113.10/order/wx/pay/gift";
  }

  public static String getLiveViewerCount()
  {
    return "http://203.0.113.10/active/user/count";
  }

  public static String liveViewerLise()
  {
    return "http://203.0.113.10/live/audience/list";
  }

  public static String exitLive()
  {
    return "http://203.0.113.10/live/exit";
  }

  public static String favoriteListUrl()
  {
    return "http://203.0.113.10/favorite";
  }

  public static String favorite()
  {
    return "http://203.0.113.10/moment/favorite";
  }

  public static String likeUrl()
  {
    return "http://203.0.113.10/moment/thumbUp";
  }

  public static String joinLive()
  {
    return "http://203.0.113.10/live/join";
  }

  public static String getGiftList()
  {
    return "http://203.0.113.10/gift/list";
  }

  public static String sendGift()
  {
    return "http://203.0.113.10/gift";
  }

  public static String followUrl()
  {
    return "http://203.0.113.10/follow/forward";
  }

  public static String cancelFollowUrl()
  {
    return "http://203.0.113.10/follow/cancel";
  }

  public static String getFollowList()
  {
    return "http://203.0.113.10/follow/follows";
  }

  public static String authTxSign()
  {
    return "http://203.0.113.10/auth/tx/sign";
  }

  public static String uploadPic()
  {
    return "http://203.0.113.10/picture/upload";
  }

  public static String moment()
  {
    return "http://203.0.113.10/moment";
  }

  public static String getDetailById()
  {
    return "http://203.0.113.10/moment/find";
  }

  public static String getCommentBiMomentId()
  {
    return "http://203.0.113.10/comment";
  }

  public static String getUserInfoByUserId()
  {
    return "http://203.0.113.10/userInfo/get";
  }

  public static String playbackBind()
  {
    return "http://203.0.113.10/live/playback/bind";
  }

  public static String upgrate()
  {
    return "http://203.0.113.10/app/upgrade/info";
  }

  public static String changeUserInfo()
  {
    return "http://203.0.113.10/userInfo/save";
  }

  public static String changeAvatar()
  {
    return "http://203.0.113.10/userInfo/changeHeadImg";
  }

  public static String userVerifiedInfo()
  {
    return "http://203.0.113.10/userInfo/id5";
  }

  public static String centerficationUrl()
  {
    return "http://203.0.113.10/userInfo/identification";
  }

  public static String fansList()
  {
    return "http://203.0.113.10/follow/fans";
  }

  public static String messageList()
  {
    return "http://203.0.113.10/message";
  }

  public static String chekcFollow()
  {
    return "http://203.0.113.10/live//liver/follow";
  }

  public static String commentUrl()
  {
    return "http://203.0.113.10/comment/save";
  }

  public static String replay()
  {
    return "http://203.0.113.10/reply/save";
  }

  public static String replayList()
  {
    return "http://203.0.113.10/reply";
  }

  public static String reddotUlr()
  {
    return "http://203.0.113.10/message/unReadCount";
  }

  public static String sendMoment()
  {
    return "http://203.0.113.10/moment/save";
  }

  public static String publishMoment()
  {
    return "http://203.0.113.10/moment/display";
  }

  public static String publishDraftUlr()
  {
    return "http://203.0.113.10/moment/save";
  }

  public static String publishDisplayUlr()
  {
    return "http://203.0.113.10/moment/display";
  }

  public static String dynamicListUrl()
  {
    return "http://203.0.113.10/moment/action";
  }

  public static String deletedynamic()
  {
    return "http://203.0.113.10/moment/deleteAction";
  }

  public static String withdrawApply()
  {
    return "http://203.0.113.10/withdraw/apply";
  }
}
