/*
 * Binds a layout, inflated straight into a caller's parent, that holds a question icon, a styled
 * text view and a MyRecyclerView. inflate attaches the layout to the parent and passes the parent
 * to bind, so getRoot returns the parent. bind finds the three required children in order and
 * fails on the first one that is absent.
 */
package com.allavio.android.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allavio.android.user.R;
import com.widget.library.AssStyleTextView;
import com.widget.library.recyclerview.MyRecyclerView;

import java.util.Objects;

public final class ActivityPetMedalIncludeTicketLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView userPetMedalQuestionIcon;
    @NonNull
    public final AssStyleTextView userPetMedalTicketLimitCurrent;
    @NonNull
    public final MyRecyclerView userPetMedalTicketList;

    private ActivityPetMedalIncludeTicketLayoutBinding(@NonNull View rootView,
            @NonNull ImageView userPetMedalQuestionIcon,
            @NonNull AssStyleTextView userPetMedalTicketLimitCurrent,
            @NonNull MyRecyclerView userPetMedalTicketList) {
        this.rootView = rootView;
        this.userPetMedalQuestionIcon = userPetMedalQuestionIcon;
        this.userPetMedalTicketLimitCurrent = userPetMedalTicketLimitCurrent;
        this.userPetMedalTicketList = userPetMedalTicketList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPetMedalIncludeTicketLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, this inflate call attaches the views immediately, which bind
        // depends on because it searches the parent.
        inflater.inflate(R.layout.activity_pet_medal_include_ticket_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ActivityPetMedalIncludeTicketLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        missingId: {
            // If the icon is present but the current-limit text is not, the block exits with id
            // equal to R.id.user_pet_medal_ticket_limit_current, and the list is never looked up.
            id = R.id.user_pet_medal_question_icon;
            ImageView userPetMedalQuestionIcon = ViewBindings.findChildViewById(rootView, id);
            if (userPetMedalQuestionIcon == null) {
                break missingId;
            }

            id = R.id.user_pet_medal_ticket_limit_current;
            AssStyleTextView userPetMedalTicketLimitCurrent = ViewBindings.findChildViewById(rootView, id);
            if (userPetMedalTicketLimitCurrent == null) {
                break missingId;
            }

            id = R.id.user_pet_medal_ticket_list;
            // The recycler view is only located here; this binding sets no adapter or layout
            // manager on it.
            MyRecyclerView userPetMedalTicketList = ViewBindings.findChildViewById(rootView, id);
            if (userPetMedalTicketList == null) {
                break missingId;
            }

            return new ActivityPetMedalIncludeTicketLayoutBinding(rootView, userPetMedalQuestionIcon,
                    userPetMedalTicketLimitCurrent, userPetMedalTicketList);
        }
        // Reached only through a break, with id holding the first missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
