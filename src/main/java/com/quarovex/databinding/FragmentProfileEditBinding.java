package com.quarovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quarovex.gorzdrav.R;

/**
 * View binding of layout fragment_profile_edit (written by hand; the build generates no bindings).
 */
public final class FragmentProfileEditBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final Button signOut;

    @NonNull
    public final Button finish;

    @NonNull
    public final TextView info1;

    @NonNull
    public final TextView info2;

    @NonNull
    public final CheckBox agree;

    @NonNull
    public final CheckBox subscribe;

    @NonNull
    public final TextInputLayout nameInput;

    @NonNull
    public final TextInputEditText name;

    @NonNull
    public final TextInputLayout phoneInput;

    @NonNull
    public final TextInputEditText phone;

    @NonNull
    public final TextInputLayout birthdayInput;

    @NonNull
    public final TextInputEditText birthday;

    @NonNull
    public final TextInputLayout emailInput;

    @NonNull
    public final TextInputEditText email;

    @NonNull
    public final TextView genderLabel;

    @NonNull
    public final RadioGroup genderGroup;

    @NonNull
    public final RadioButton male;

    @NonNull
    public final RadioButton female;

    private FragmentProfileEditBinding(@NonNull View rootView, @NonNull Button signOut, @NonNull Button finish, @NonNull TextView info1, @NonNull TextView info2, @NonNull CheckBox agree, @NonNull CheckBox subscribe, @NonNull TextInputLayout nameInput, @NonNull TextInputEditText name, @NonNull TextInputLayout phoneInput, @NonNull TextInputEditText phone, @NonNull TextInputLayout birthdayInput, @NonNull TextInputEditText birthday, @NonNull TextInputLayout emailInput, @NonNull TextInputEditText email, @NonNull TextView genderLabel, @NonNull RadioGroup genderGroup, @NonNull RadioButton male, @NonNull RadioButton female) {
        this.rootView = rootView;
        this.signOut = signOut;
        this.finish = finish;
        this.info1 = info1;
        this.info2 = info2;
        this.agree = agree;
        this.subscribe = subscribe;
        this.nameInput = nameInput;
        this.name = name;
        this.phoneInput = phoneInput;
        this.phone = phone;
        this.birthdayInput = birthdayInput;
        this.birthday = birthday;
        this.emailInput = emailInput;
        this.email = email;
        this.genderLabel = genderLabel;
        this.genderGroup = genderGroup;
        this.male = male;
        this.female = female;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileEditBinding bind(@NonNull View rootView) {
        return new FragmentProfileEditBinding(rootView,
                require(rootView, R.id.sign_out),
                require(rootView, R.id.finish),
                require(rootView, R.id.info1),
                require(rootView, R.id.info2),
                require(rootView, R.id.agree),
                require(rootView, R.id.subscribe),
                require(rootView, R.id.name_input),
                require(rootView, R.id.name),
                require(rootView, R.id.phone_input),
                require(rootView, R.id.phone),
                require(rootView, R.id.birthday_input),
                require(rootView, R.id.birthday),
                require(rootView, R.id.email_input),
                require(rootView, R.id.email),
                require(rootView, R.id.gender_label),
                require(rootView, R.id.gender_group),
                require(rootView, R.id.male),
                require(rootView, R.id.female));
    }

    @NonNull
    private static <T extends View> T require(@NonNull View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
