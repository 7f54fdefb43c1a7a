/*
 * Builds and configures Android dialogs but never shows them; each function returns the Dialog and
 * the caller must call show(). Every dialog uses the AppTheme style with a transparent window
 * background, so the layout's own shapes set the visible frame. Most texts come from localize
 * keys, but some dialogs take caller-supplied strings. Button taps reach the caller through
 * OnDialogClick.onClick(index, dialog), where each dialog sets its own meaning for the index.
 * Dialogs differ in whether they close themselves or leave that to the callback. No state is
 * shared between the functions.
 */
package com.brisato.blind.view.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import com.mati.fontview.FontTextView
import com.brisato.blind.R
import com.brisato.blind.model.analytics.AnalyticsHelper
import com.brisato.blind.model.data.Error
import com.brisato.blind.model.data.TaxiService
import com.brisato.blind.util.localize
import com.brisato.blind.util.enums.LeavingAppEnum
import com.brisato.blind.util.interfaces.OnDialogClick

/**
 * Neither Back nor an outside tap closes this dialog, so its two buttons are the only way out.
 * Continue calls the callback with index 0 while the dialog is still showing, then dismisses it.
 * Cancel only dismisses, so the caller gets no callback when the user cancels.
 */
fun createDeeplinkDialog(activity: AppCompatActivity, callback: OnDialogClick): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_deeplink)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)

    val txtTitle = dialog.findViewById<FontTextView>(R.id.error_dialog_title)
    val btnContinue = dialog.findViewById<FontTextView>(R.id.continue_loading_action_name)
    val btnCancel = dialog.findViewById<FontTextView>(R.id.cancel_loading_action_name)


    txtTitle.text = localize("deeplink_confirmation_message")
    btnContinue.text = localize("general_continue")
    btnCancel.text = localize("general_cancel")

    btnContinue.setOnClickListener { callback.onClick(0,dialog); dialog.dismiss()  }
    btnCancel.setOnClickListener { dialog.dismiss() }

    return dialog
}

/**
 * The caller supplies the title and both button labels. Delete reports index 0 and Cancel reports
 * 1, but neither button dismisses the dialog, so the callback must close it. An outside tap or
 * Back closes it with no callback at all.
 */
fun createDeleteWaypointDialog(activity: AppCompatActivity, title : String, delete : String,cancel : String, callback: OnDialogClick): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_delete_waypoint)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(true)

    val txtTitle = dialog.findViewById<FontTextView>(R.id.dialog_waypoint_delete_title)
    val btnDelete = dialog.findViewById<FontTextView>(R.id.dialog_waypoint_delete_delete_action_name)
    val btnCancel = dialog.findViewById<FontTextView>(R.id.dialog_waypoint_delete_cancel_action_name)

    txtTitle.text = title
    btnDelete.text = delete
    btnCancel.text = cancel

    btnDelete.setOnClickListener { callback.onClick(0,dialog)  }
    btnCancel.setOnClickListener { callback.onClick(1,dialog) }

    return dialog
}

/**
 * The dialog cannot be cancelled, so Retry and Cancel are the only exits. Retry reports index 0
 * and then dismisses.
 */
fun createFailedAndRetryDialog(activity: AppCompatActivity, callback: OnDialogClick, error :Error? = null): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_failed_and_retry)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)

    val txtTitle = dialog.findViewById<FontTextView>(R.id.error_dialog_title)
    val btnRetry = dialog.findViewById<FontTextView>(R.id.retry_loading_action_name)
    val btnCancel = dialog.findViewById<FontTextView>(R.id.cancel_loading_action_name)


    // The elvis operator falls back to the localized unknown-error text whenever the chain gives
    // null, whether error itself is null or its description is.
    txtTitle.text = error?.description ?: localize("error_local_localUnknownError_desc")
    btnRetry.text = "Retry"
    btnCancel.text = localize("general_cancel")

    btnRetry.setOnClickListener { callback.onClick(0,dialog); dialog.dismiss()  }
    // Cancel closes the dialog and then calls the activity's onBackPressed, which takes the user
    // back from the current screen rather than only closing the dialog.
    btnCancel.setOnClickListener { dialog.dismiss(); activity.onBackPressed() }

    return dialog
}


/**
 * The type selects both the message and what Continue launches. For TAXI, taxiService must be
 * non-null, because the !! on the next lines throws a NullPointerException while the dialog is
 * being built. Cancel closes the dialog through cancel(), so any OnCancelListener set by the
 * caller still runs.
 */
fun createLeavingAppDialog(activity: AppCompatActivity,type: LeavingAppEnum,taxiService: TaxiService?, click: OnDialogClick): Dialog
{
    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_leaving_app)

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    val txtMessage = dialog.findViewById<FontTextView>(R.id.share_dialog_title)
    val cancel = dialog.findViewById<FontTextView>(R.id.dialog_cancel_name)
    val confirm = dialog.findViewById<FontTextView>(R.id.dialog_continue_name)

    when(type){
        // Each occurrence of the fixed brand word in the localized message is replaced with
        // taxiService.name, so one translated string serves every ride service.
        LeavingAppEnum.TAXI -> txtMessage.text = localize("general_uber_message").replace("Uber",taxiService!!.name)
        LeavingAppEnum.BE_MY_EYES -> txtMessage.text = localize("general_be_my_eyes_message")
    }

    cancel.text = localize("general_cancel")
    confirm.text = localize("general_continue")

    cancel.contentDescription = localize("general_cancel")
    confirm.contentDescription = localize("general_continue")

    cancel.setOnClickListener{dialog.cancel()}
    // Continue records an analytics event, tries to open the target app, and then closes the
    // dialog in every case.
    confirm.setOnClickListener {
        when(type){
            LeavingAppEnum.TAXI -> {
                val args = Bundle()
                // The service name goes under the "name" key. The safe call here logs a null value
                // rather than throwing, but the !! further down still needs a non-null service.
                args.putString("name",taxiService?.name)
                AnalyticsHelper.firebaseCustomEvent("rideSharingOptionSelected", args)

                // Open the app if installed, otherwise its store page
                val pm = activity.packageManager
                try {
                    activity.startActivity(pm.getLaunchIntentForPackage(taxiService!!.packageName))
                } catch (e: Exception) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + taxiService!!.packageName)));
                    } catch (error: Exception) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + taxiService!!.packageName)));
                    }

                }
            }
            // Uses the same three-step launch chain as the taxi branch, with a fixed package name
            // and an event that has no parameters.
            LeavingAppEnum.BE_MY_EYES -> {
                AnalyticsHelper.firebaseCustomEvent("beMyEyes")
                val pm = activity.packageManager
                try {
                    activity.startActivity(pm.getLaunchIntentForPackage("com.bemyeyes.bemyeyes"))
                } catch (e: Exception) {
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.bemyeyes.bemyeyes")));
                    } catch (error: Exception) {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.bemyeyes.bemyeyes")));
                    }

                }
            }
        }
        // cancel() runs any OnCancelListener and then dismisses, so the caller sees the same
        // signal as a tap on the cancel button.
        dialog.cancel()
    }
    return dialog
}

fun createLeavingAppDialog(activity: AppCompatActivity, type: LeavingAppEnum, click: OnDialogClick) = createLeavingAppDialog(activity,
    type, taxiService = null, click = click)

/**
 * Has no bound views and no callbacks. The caller dismisses it when listening ends, or the user
 * closes it with Back or an outside tap.
 */
fun createListeningDialog(activity: AppCompatActivity):Dialog{
    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_listening)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)
    return dialog
}

/**
 * Reuses the leaving-app layout with a different text. The cancel slot becomes Exit, which reports
 * index 0, and the continue slot becomes Settings, which reports index 1. In both cases the
 * callback runs before cancel() closes the dialog.
 */
fun createLocationPermissionDialog(activity: AppCompatActivity,click: OnDialogClick): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_leaving_app)

    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(true)
    dialog.setCancelable(true)

    val txtMessage = dialog.findViewById<FontTextView>(R.id.share_dialog_title)
    val exit = dialog.findViewById<FontTextView>(R.id.dialog_cancel_name)
    val settings = dialog.findViewById<FontTextView>(R.id.dialog_continue_name)


    txtMessage.text = localize("general_phone_gps_indispensable")
    exit.text = localize("general_exit")
    // The key is used exactly as spelled here and must match the localization entry.
    settings.text = localize("cenrralFlow_settings_title")

    exit.contentDescription = localize("general_exit")
    settings.contentDescription = localize("cenrralFlow_settings_title")

    exit.setOnClickListener{click.onClick(0,dialog);dialog.cancel()}
    settings.setOnClickListener { click.onClick(1,dialog);dialog.cancel() }

    return dialog
}

/**
 * Reuses the favourite-saved layout to show any message. The cancelable flag controls Back,
 * outside touches and root-container taps together. With cancelable set to false, nothing in the
 * dialog can close it, so the caller must dismiss it.
 */
fun createMessageDialog(activity: AppCompatActivity, message : String, cancelable : Boolean = true):Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_favourite_saved)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.setCancelable(cancelable)

    val rootContainer = dialog.findViewById<RelativeLayout>(R.id.dialog_root_container)
    // The root container covers the layout, so tapping the message area also closes the dialog
    // when it is cancelable.
    if(cancelable) rootContainer.setOnClickListener{ dialog.dismiss() }

    val txtMessage = dialog.findViewById<FontTextView>(R.id.share_dialog_title)
    txtMessage.text = message

    return dialog
}

/**
 * The single button reports index 0 and does not dismiss the dialog, so the callback decides
 * whether it stays open. A root tap dismisses it only when cancelable is true.
 */
fun createMessageWithOptionDialog(activity: AppCompatActivity, message : String, button : String, callback: OnDialogClick, cancelable : Boolean = true): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_message_with_button)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(cancelable)
    dialog.setCancelable(cancelable)

    if(cancelable) dialog.findViewById<RelativeLayout>(R.id.dialog_root_container).setOnClickListener{ dialog.dismiss() }
    dialog.findViewById<FontTextView>(R.id.positive_action_name).setOnClickListener{ callback.onClick(0,dialog) }


    dialog.findViewById<FontTextView>(R.id.dialog_title).apply { text = message }
    dialog.findViewById<FontTextView>(R.id.positive_action_name).apply { text = button }


    return dialog
}

/**
 * The dialog cannot be cancelled. Yes dismisses it and then reports index 0, and No only dismisses
 * it.
 */
fun createStartAlertNavigationDialog(activity: AppCompatActivity, callback: OnDialogClick): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_message_with_buttons)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)

    val txtTitle = dialog.findViewById<FontTextView>(R.id.dialog_title)
    val btnYes = dialog.findViewById<FontTextView>(R.id.positive_action_name)
    val btnNo = dialog.findViewById<FontTextView>(R.id.negative_action_name)

    txtTitle.text = localize("general_end_route_confirmation_message")
    btnYes.text = localize("general_yes")
    btnNo.text = localize("general_no")

    txtTitle.text = "Warning! The navigation is triggered from a place you are not at. Do you want to continue?"

    btnYes.setOnClickListener {dialog.dismiss(); callback.onClick(0,dialog) }
    btnNo.setOnClickListener { dialog.dismiss() }

    return dialog

}

/**
 * Uses the same two-button layout and flow as the start-alert dialog. Because Yes dismisses before
 * the callback runs, the Dialog passed to onClick is already closed.
 */
fun createStopNavigationDialog(activity: AppCompatActivity, callback: OnDialogClick): Dialog{

    val dialog = Dialog(activity, R.style.AppTheme)
    dialog.setContentView(R.layout.dialog_message_with_buttons)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)

    val txtTitle = dialog.findViewById<FontTextView>(R.id.dialog_title)
    val btnYes = dialog.findViewById<FontTextView>(R.id.positive_action_name)
    val btnNo = dialog.findViewById<FontTextView>(R.id.negative_action_name)

    txtTitle.text = localize("general_end_route_confirmation_message")
    btnYes.text = localize("general_yes")
    btnNo.text = localize("general_no")

    btnYes.setOnClickListener {dialog.dismiss(); callback.onClick(0,dialog) }
    btnNo.setOnClickListener { dialog.dismiss() }

    return dialog
}
