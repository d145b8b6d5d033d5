package com.zebra.app.base;

public class ConstantsUrlForShopping
{
  public static String saleList()
  {
    return "http://203.0.113.10/eb/auction/list";
  }

  public static String saleDetail()
  {
    return "http://203.0.113.10/eb/auction/detail";
  }

  public static String payDeposit()
  {
    return "http://203.0.113.10/eb/bid/wx/pay/deposit";
  }

  public static String applyDeposit()
  {
    return "http://203.0.113.10/eb/bid/apply/deposit";
  }

  public static String bidShot()
  {
    return "http://203.0.113.10/eb/bid/shot";
  }

  public static String bidList()
  {
    return "http://203.0.113.10/eb/bid/list";
  }

  public static String myBidList()
  {
    return "http://203.0.113.10/eb/bid/list/mine";
  }

  public static String goodSubmit()
  {
    return "http://203.0.113.10/eb/goods/simple/submit";
  }

  public static String suggestionList()
  {
    return "http://203.0.113.10/eb/goods/list";
  }

  public static String mainBanners()
  {
    return "http://203.0.113.10/eb/adsense/list";
  }

  public static String mainCatalogs()
  {
    return "http://203.0.113.10/eb/category";
  }

  public static String mainBrands()
  {
    return "http://203.0.113.10/eb/brand/list";
  }

  public static String goodDetail()
  {
    return "http://203.0.113.10/eb/goods/find/one";
  }

  public static String lastExpressInfo()
  {
    return "http://203.0.113.10/eb/userAddress/find/all";
  }

  public static String saveExpressInfo()
  {
    return "http://203.0.113.10/eb/userAddress/submit";
  }

  public static String booking()
  {
    return "http://203.0.113.10/eb/indent/create";
  }

  public static String orders()
  {
    return "http://203.0.113.10/eb/indent/list";
  }

  public static String modifyOrder()
  {
    return "http://203.0.113.10/eb/indent/change/status";
  }
}
