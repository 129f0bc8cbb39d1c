package com.obtafen.rotation.control;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.os.Build;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/** Builds a notification on its own channel; tapping it opens the given activity. */
public class nb6 {
    private BA _ba;
    private Notification.Builder _builder;

/** importance: "HIGH", "LOW" or "MIN"; anything else is the default importance. */
public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) {
    this._ba = _ba;
    int _level;
    switch (_importance) {
        case "HIGH": _level = NotificationManager.IMPORTANCE_HIGH; break;
        case "LOW": _level = NotificationManager.IMPORTANCE_LOW; break;
        case "MIN": _level = NotificationManager.IMPORTANCE_MIN; break;
        default: _level = NotificationManager.IMPORTANCE_DEFAULT;
    }
    if (Build.VERSION.SDK_INT < 26) {
        // no channels before Android 8: the builder takes the level as a priority
        _builder = new Notification.Builder(_ba.context).setPriority(_level - NotificationManager.IMPORTANCE_DEFAULT);
        return this;
    }
    NotificationManager _nm = (NotificationManager) _ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
    _nm.createNotificationChannel(new NotificationChannel(_channelid, _channelname, _level));
    _builder = new Notification.Builder(_ba.context, _channelid);
    return this;
}

/** A bitmap becomes the small icon from Android 6 on; before, a system icon stands in. */
public void setIcon(CanvasWrapper.BitmapWrapper _icon) {
    if (Build.VERSION.SDK_INT >= 23)
        _builder.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
    else
        _builder.setSmallIcon(android.R.drawable.stat_notify_more);
}

public NotificationWrapper BuildNotification(String _title, String _text, String _tag, Object _activity) {
    Intent _in = new Intent(_ba.context, (Class<?>) _activity).putExtra("Notification_Tag", _tag);
    _builder.setContentTitle(_title).setContentText(_text)
            .setContentIntent(PendingIntent.getActivity(_ba.context, 0, _in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
    NotificationWrapper _n = new NotificationWrapper();
    _n.setObject(_builder.build());
    return _n;
}
}
