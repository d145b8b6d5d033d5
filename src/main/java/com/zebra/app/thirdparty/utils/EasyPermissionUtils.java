/*
 * Wraps the EasyPermissions library for camera and launch permission groups. Each request method
 * first checks the whole group and asks the system only when at least one permission is missing,
 * tagging the request with a fixed request code. The host screen must forward its result to
 * onRequestPermissionsResult so EasyPermissions can dispatch grant and denial callbacks. A denial
 * should then go to onPermissionsDenied: if any permission was permanently denied, it opens the
 * app-settings dialog; otherwise it closes the activity.
 */
package com.zebra.app.thirdparty.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;

import com.zebra.app.thirdparty.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class EasyPermissionUtils
{
    /**
     * The request codes are distinct so the host can tell which flow a callback belongs to;
     * REQ_SETTINGS_SCREEN is the code given to the settings dialog.
     */
    public static final int REQ_CAMERA_PERM = 300;
    public static final int REQ_SETTINGS_SCREEN = 301;
    public static final int REQ_LAUNCH_PERM = 302;

    /**
     * The camera group also covers audio recording and storage access, so a missing storage grant
     * alone still triggers the request.
     */
    public static final String[] CAMERA_PERMISSION = new String[]{Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE};

    public static final String[] LOCATION_PERMISSION = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    public static final String[] LAUNCH_PERMISSION = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static void requestPermissionForCamera(Activity activity)
    {
        if (activity != null)
        {
            // hasPermissions is true only when every permission in the group is granted, so any
            // single missing one starts the request.
            if (!EasyPermissions.hasPermissions(activity, CAMERA_PERMISSION))
            {
                EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_camera), REQ_CAMERA_PERM, CAMERA_PERMISSION);
            }
        }
    }


    public static void requestPermissionForCamera(Fragment fragment)
    {

        // Nothing happens for a null fragment or one not attached to an activity.
        if (fragment != null && fragment.getActivity() != null)
        {
            Activity activity = fragment.getActivity();
            // The check uses the host activity, but the request goes through the fragment, so the
            // result reaches the fragment's onRequestPermissionsResult.
            if (!EasyPermissions.hasPermissions(fragment.getActivity(), CAMERA_PERMISSION))
            {
                EasyPermissions.requestPermissions(fragment, activity.getString(R.string.rationale_camera), REQ_CAMERA_PERM, CAMERA_PERMISSION);
            }
        }
    }

    public static void requestPermissionForLaunch(Activity activity)
    {
        if (activity != null)
        {
            if (!EasyPermissions.hasPermissions(activity, LAUNCH_PERMISSION))
            {
                EasyPermissions.requestPermissions(activity, activity.getString(R.string.rationale_launch), REQ_LAUNCH_PERM, LAUNCH_PERMISSION);
            }
        }
    }

    /**
     * Check if the calling context has a set of permissions.
     *
     * @param context the calling context.
     * @param perms   the set of permissions.
     * @return true if all permissions are already granted, false if at
     * least one permission is not yet granted.
     * @see Manifest.permission
     */
    public static boolean hasPermissions(Context context, String... perms)
    {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /**
     * 处理权限被拒绝
     */
    public static void onPermissionsDenied(Activity activity, List<String> perms)
    {
        // Passes null as the cancel listener of the settings dialog.
        onPermissionsDenied(activity, perms, null);
    }

    /**
     * 处理权限被拒绝
     */
    public static void onPermissionsDenied(Activity activity, List<String> perms, DialogInterface.OnClickListener negativeListener)
    {
        if (activity != null)
        {
            // A permanently denied permission ("don't ask again") can no longer be prompted for,
            // so the user is sent to the system settings screen instead.
            if (EasyPermissions.somePermissionPermanentlyDenied(activity, perms))
            {
                AppSettingsDialog settingsDialog = new AppSettingsDialog
                        .Builder(activity, activity.getString(R.string.rationale_ask_again))
                        .setTitle(activity.getString(R.string.title_settings_dialog))
                        .setPositiveButton(activity.getString(R.string.setting))
                        .setNegativeButton(activity.getString(R.string.cancel), negativeListener)
                        .setRequestCode(REQ_SETTINGS_SCREEN)
                        .build();
                settingsDialog.show();
            }
            else
            {
                // When the permission could still be asked for, the activity is closed rather than
                // left running without it.
                activity.finish();
            }
        }
    }

    /**
     * 在界面中的方法催注意
     * <p>
     * &#064;Override
     * public void onRequestPermissionsResult(int requestCode, &#064;NonNull String[] permissions, &#064;NonNull int[] grantResults)
     * {
     * super.onRequestPermissionsResult(requestCode, permissions, grantResults);
     * EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
     * }
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object object)
    {
        // The host must call this from its own onRequestPermissionsResult; object is the receiver
        // whose grant and denial callbacks EasyPermissions invokes.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, object);
    }
}
