/*
 * Backs a list of one contact's phone numbers: each row shows the number, its type label and an
 * icon, and tapping a row passes that number's string to the listener supplied at construction.
 * Rows are data-bound views that are reused when the list recycles them.
 */
package app.contact.list;

import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import timber.log.Timber;

import app.contact.binding.ChooseNumberListItemBinding;
import app.contacts.repository.PhoneNumber;

import com.orange.myorange.ocd.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter to show all available numbers of a contact and let the user select one of them.
 */
public final class ContactNumberAdapter extends BaseAdapter {

    /**
     * Stored as passed, without copying; counts and rows are read from it on each call.
     */
    public final List<PhoneNumber> numbers;

    public final Function1<String, Unit> listener;

    public ContactNumberAdapter(
            @NotNull final List<PhoneNumber> list,
            @NotNull final Function1<? super String, ?> listener) {
        super();
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.numbers = list;
        // Unchecked cast; the listener's result is discarded, so a listener returning something
        // other than Unit still works.
        this.listener = (Function1<String, Unit>) listener;
    }

    @Override
    public int getCount() {
        return numbers.size();
    }

    @Override
    public Object getItem(int index) {
        return numbers.get(index);
    }

    @Override
    public long getItemId(int index) {
        // The position doubles as the row id.
        return index;
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @Nullable final ViewGroup parent) {
        final PhoneNumber number = numbers.get(position);

        Timber.d("Display " + number, new Object[0]);
        ChooseNumberListItemBinding binding;
        // A recycled view must carry a data binding from an earlier inflate; otherwise an
        // IllegalStateException is thrown.
        if (convertView != null) {
            binding = DataBindingUtil.getBinding(convertView);
            if (binding == null)
                throw new IllegalStateException("convert view wasn't bound".toString());
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
            binding = ChooseNumberListItemBinding.inflate(inflater, parent, false);
        }

        binding.numberPhone.setText(number.number);
        // For a custom type the stored label is shown; other types map to the platform's localized
        // type name.
        binding.numberLabel.setText(ContactsContract.CommonDataKinds.Phone.getTypeLabel(
                binding.getRoot().getResources(),
                number.type,
                number.label));


        // Mobile and work-mobile numbers get the smartphone icon; every other type, including
        // custom, gets the fixed-line icon.
        if (number.type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
            || number.type == ContactsContract.CommonDataKinds.Phone.TYPE_WORK_MOBILE) {
            binding.numberIcon.setImageResource(R.drawable.ic_device_smartphone);
        } else {
            binding.numberIcon.setImageResource(R.drawable.ic_phone_fixed_line);
        }


        // Clicking on number should then trigger the outer click listener
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The click handler is replaced on each bind, so the listener receives the number
                // of the row most recently bound to this view.
                listener.invoke(number.number);
            }
        });

        return binding.getRoot();
    }
}
