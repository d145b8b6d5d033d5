/*
 * Builds the shopping endpoint URLs, every one under the /eb path, by appending a fixed path to
 * this class's own sHost at call time.
 */
package com.zebra.app.base;

public class ConstantsUrlForShopping
{
  /**
   * This sHost is separate from ConstantsUrl.sHost: each class reads zebra.host when it
   * initialises, but assigning one field leaves the other unchanged.
   */
  public static String sHost = System.getProperty("zebra.host", "http://203.0.113.10");

  public static String saleList()
  {
    return sHost + "/eb/auction/list";
  }

  public static String saleDetail()
  {
    return sHost + "/eb/auction/detail";
  }

  /**
   * payDeposit goes through the WeChat-pay bid route, while applyDeposit below uses the plain bid
   * route.
   */
  public static String payDeposit()
  {
    return sHost + "/eb/bid/wx/pay/deposit";
  }

  public static String applyDeposit()
  {
    return sHost + "/eb/bid/apply/deposit";
  }

  public static String bidShot()
  {
    return sHost + "/eb/bid/shot";
  }

  public static String bidList()
  {
    return sHost + "/eb/bid/list";
  }

  public static String myBidList()
  {
    return sHost + "/eb/bid/list/mine";
  }

  public static String goodSubmit()
  {
    return sHost + "/eb/goods/simple/submit";
  }

  public static String suggestionList()
  {
    return sHost + "/eb/goods/list";
  }

  public static String mainBanners()
  {
    return sHost + "/eb/adsense/list";
  }

  public static String mainCatalogs()
  {
    return sHost + "/eb/category";
  }

  public static String mainBrands()
  {
    return sHost + "/eb/brand/list";
  }

  public static String goodDetail()
  {
    return sHost + "/eb/goods/find/one";
  }

  public static String lastExpressInfo()
  {
    return sHost + "/eb/userAddress/find/all";
  }

  public static String saveExpressInfo()
  {
    return sHost + "/eb/userAddress/submit";
  }

  /**
   * Orders are called indent in these paths: booking creates one, orders lists them and
   * modifyOrder changes their status.
   */
  public static String booking()
  {
    return sHost + "/eb/indent/create";
  }

  public static String orders()
  {
    return sHost + "/eb/indent/list";
  }

  public static String modifyOrder()
  {
    return sHost + "/eb/indent/change/status";
  }
}
