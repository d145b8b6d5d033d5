package com.zebra.app.live.living.model;

/**
 * The live room the user is in now, shared by the list, the create screens and the room: who
 * hosts it, its room number, this user's part (id status 1 = host, created the room) and the
 * host's theme, camera and start time (seconds).
 */
public class CurLiveInfo {
    private static int idStatus;
    private static String hostID;
    private static String hostName;
    private static String hostAvator;
    private static int roomNum;
    private static int members;
    private static int admires;
    private static int currentRequestCount;
    private static boolean createRoom;
    private static String liveThemeTitle;
    private static long createTime;
    private static boolean cameraBack;
    private static String curRole;

    /** The room's chat group is named by its room number. */
    public static String getChatRoomId() {
        return "" + roomNum;
    }

    public static int getIdStatus() {
        return idStatus;
    }

    public static void setIdStatus(int idStatus) {
        CurLiveInfo.idStatus = idStatus;
    }

    public static String getHostID() {
        return hostID;
    }

    public static void setHostID(String hostID) {
        CurLiveInfo.hostID = hostID;
    }

    public static String getHostName() {
        return hostName;
    }

    public static void setHostName(String hostName) {
        CurLiveInfo.hostName = hostName;
    }

    public static void setHostAvator(String hostAvator) {
        CurLiveInfo.hostAvator = hostAvator;
    }

    public static int getRoomNum() {
        return roomNum;
    }

    public static void setRoomNum(int roomNum) {
        CurLiveInfo.roomNum = roomNum;
    }

    public static int getMembers() {
        return members;
    }

    public static void setMembers(int members) {
        CurLiveInfo.members = members;
    }

    public static void setAdmires(int admires) {
        CurLiveInfo.admires = admires;
    }

    public static void setCurrentRequestCount(int currentRequestCount) {
        CurLiveInfo.currentRequestCount = currentRequestCount;
    }

    /** true: this user creates the room (host); false: joins it. */
    public static void setJoinRoomWay(boolean createRoom) {
        CurLiveInfo.createRoom = createRoom;
    }

    public static boolean isCreateRoom() {
        return createRoom;
    }

    public static String getLiveThemeTitle() {
        return liveThemeTitle;
    }

    public static void setLiveThemeTitle(String liveThemeTitle) {
        CurLiveInfo.liveThemeTitle = liveThemeTitle;
    }

    public static long getCreateTime() {
        return createTime;
    }

    public static void setCreateTime(long createTime) {
        CurLiveInfo.createTime = createTime;
    }

    public static boolean isCameraBack() {
        return cameraBack;
    }

    public static void setIsCameraBack(boolean cameraBack) {
        CurLiveInfo.cameraBack = cameraBack;
    }

    /** The SDK control role; none is configured, so the SDK's default applies. */
    public static String getCurRole() {
        return curRole;
    }
}
