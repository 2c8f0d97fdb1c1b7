package com.rentetor.rentetor.database.dao;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.rentetor.rentetor.database.model.ContactInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;

import kotlin.text.Regex;

/**
 * Reads phone rows from ContactsContract.Data. Every public load method throws SecurityException
 * when contacts permission is missing. Each method that reads a non-empty cursor closes it after
 * reading.
 */
public class ContactsProvider implements ContactsDataSource {
    private static final String TAG = "ContactsProvider";
    private ContentResolver contentResolver;

    public ContactsProvider(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * Cursor wrapper for c.provide.c.p.contacts.
     * Query: PhoneNumber, Name
     * If the item is duplicated (query result) it is returned only the first item
     *
     * @return A list of {@link ContactInfo ContactInfo}
     * or an empty list if the query did not return any rows
     * @throws SecurityException - If the permissions has not been granted for the content provider to read the contacts
     */
    @Override
    public List<ContactInfo> loadAllContacts() throws SecurityException {
        Cursor c = fetchAllContacts();
        //Create empty list instead of returning null to avoid NullPointerException
        List<ContactInfo> all = getAllContacts(c);
        // A null cursor and an empty result both reach the caller as an empty list.
        if (all == null) return new ArrayList<>();
        return all;
    }

    @Override
    public ContactInfo loadContact(String lookupKey) throws SecurityException {
        Cursor c = fetchContact(lookupKey);
        return getContact(c);
    }

    /**
     * Cursor wrapper for c.provide.c.p.contacts.
     * Query: PhoneNumber, Name
     * filter by phone international prefix
     *
     * @param internationalPhoneNumberPrefix the prefix
     * @return A list of ContactInfo
     * or an empty list if the query did not return any rows
     * @throws SecurityException - If the permissions has not been granted for the content provider to read the contacts
     */
    @Override
    public List<ContactInfo> loadContactsByCountry(String internationalPhoneNumberPrefix) throws SecurityException {
        Cursor c = fetchContactsByCountry(internationalPhoneNumberPrefix);
        //Create empty list instead of returning null to avoid NullPointerException
        List<ContactInfo> contactsByCountry = getContactsByCountry(c);
        // A null cursor and an empty result both reach the caller as an empty list.
        if (contactsByCountry == null) return new ArrayList<>();
        return contactsByCountry;
    }

    /**
     * Perform a query to the content provider
     *
     * @return a cursor over all phone number rows, sorted by display name
     */
    private Cursor fetchAllContacts() {

        String[] projection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DATA1, // Phone number
                ContactsContract.Data.DATA2, // Phone type (home, work, mobile, etc)
                ContactsContract.Data.PHOTO_URI

        };

        // The MIME type restricts rows to phone numbers, and rows without a number are left out.
        String selection = String.format(
                "%s = '%s' AND %s IS NOT NULL",
                ContactsContract.Data.MIMETYPE,
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                ContactsContract.CommonDataKinds.Phone.NUMBER
        );

        // Get all phone numbers.
        return contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                selection, null,
                ContactsContract.Data.DISPLAY_NAME
        );
    }

    /**
     * Perform a query to the content provider
     *
     * @return a cursor over the phone number rows starting with the given prefix
     */
    private Cursor fetchContactsByCountry(String internationalPhoneNumberPrefix) {
        // Strip a leading '+' or '00' from the prefix
        internationalPhoneNumberPrefix = internationalPhoneNumberPrefix.startsWith("+") ? internationalPhoneNumberPrefix.substring(1) :
                internationalPhoneNumberPrefix.startsWith("00") ? internationalPhoneNumberPrefix.substring(2) : internationalPhoneNumberPrefix;

        String[] projection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DATA1, // Phone number
                ContactsContract.Data.DATA2, // Phone type (home, work, mobile, etc)
                ContactsContract.Data.PHOTO_URI

        };

        // Only numbers stored with an international prefix can match. A number saved in national
        // form, such as "020...", is not returned.
        String selection = "(" + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ? OR "
                + ContactsContract.CommonDataKinds.Phone.NUMBER + " like ?) AND "
                + ContactsContract.Data.MIMETYPE + " = ?";
        String[] selectionArgs = {
                "+" + internationalPhoneNumberPrefix + "%",
                "00" + internationalPhoneNumberPrefix + "%",
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        };

        // The primary number sorts first, then by phone type. Deduplication by lookup key keeps
        // the first row per contact, so a flagged primary number is the one kept.
        String sortOrder = ContactsContract.CommonDataKinds.Phone.IS_PRIMARY + " DESC, " + ContactsContract.Data.DATA2;

        return contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                selection, selectionArgs,
                sortOrder
        );
    }

    /**
     * Get a contact by LookUpKey
     *
     * @return a cursor over the phone number rows of the contact, or {@code null} if the key is {@code null}
     */
    private Cursor fetchContact(String contactLookUpKey) {
        // A null key gives a null cursor, which getContact turns into a null result.
        if (contactLookUpKey == null) return null;

        String[] projection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DATA1, // Phone number
                ContactsContract.Data.DATA2, // Phone type (home, work, mobile, etc)
                ContactsContract.Data.PHOTO_URI
        };

        // For one contact, return the contactName, the number and its flavor (home, work, mobile, etc).
        String selection = String.format(
                "%s = ? AND %s = '%s'",
                ContactsContract.Data.LOOKUP_KEY, // The lookup key of the selected raw contact
                ContactsContract.Data.MIMETYPE, // The mimetype of the selected raw contact
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        );

        String[] selectionArgs = {contactLookUpKey};
        String sortOrder = ContactsContract.CommonDataKinds.Phone.IS_PRIMARY + " DESC, " + ContactsContract.Data.DATA2;

        return contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
    }

    private List<ContactInfo> getAllContacts(Cursor c) {
        if (c == null) return null;
        if (c.getCount() < 1) { // No contacts
            c.close();
            return null;
        }

        List<ContactInfo> contacts = new ArrayList<>();
        Map<String, Boolean> isDuplicated = new HashMap<>();
        while (c.moveToNext()) {
            // Retrieve columns from c.provide.c.p.contacts.
            //  ..the contactId
            long contactId = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Data._ID));

            String lookupKey = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY));
            //..avoid duplicates
            if (isDuplicated.get(lookupKey) != null) continue;
            isDuplicated.put(lookupKey, true);

            //  ..store contact name
            String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
            if (contactName == null) contactName = "";
            //  ..store phone number
            String clientId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1));
            //  ..store phone number type (home, mobile, work, etcetera)
            int type = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Data.DATA2));
            String contactPhoto = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.PHOTO_URI));

            clientId = cleanNumber(clientId);

            // A new mutable list is built so that callers can add numbers to it.
            contacts.add(new ContactInfo(contactName, new ArrayList<String>(Collections.singletonList(clientId)), lookupKey, contactPhoto, false));
        }
        c.close();

        return contacts;
    }

    /**
     * @param c cursor result
     * @return the contacts sorted, or {@code null} if the cursor is {@code null} or empty
     */
    private List<ContactInfo> getContactsByCountry(Cursor c) {
        if (c == null) return null;
        if (c.getCount() < 1) { // No contacts
            c.close();
            return null;
        }

        List<ContactInfo> contacts = new ArrayList<>();
        Map<String, Boolean> isDuplicated = new HashMap<>();
        while (c.moveToNext()) {
            // Retrieve columns from c.provide.c.p.contacts.
            //  ..the contactId
            long contactId = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Data._ID));

            String lookupKey = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY));
            //..avoid duplicates
            if (isDuplicated.get(lookupKey) != null) continue;
            isDuplicated.put(lookupKey, true);

            //  ..store contact name
            String contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
            if (contactName == null) contactName = "";
            //  ..store phone number
            String clientId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1));
            //  ..store phone number type (home, mobile, work, etcetera)
            int type = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Data.DATA2));
            String contactPhoto = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.PHOTO_URI));

            clientId = cleanNumber(clientId);

            contacts.add(new ContactInfo(contactName, new ArrayList<String>(Collections.singletonList(clientId)), lookupKey, contactPhoto, false));
        }
        // Uses ContactInfo's natural ordering, so the result is not in the query's primary-first
        // order.
        Collections.sort(contacts);
        c.close();

        return contacts;
    }


    /**
     * Extract a contact from a cursor
     *
     * @param c The cursor
     * @return {@code ContactInfo} or {@code null} in case of invalid cursor
     */
    private ContactInfo getContact(Cursor c) {
        if (c == null) return null;

        if (c.getCount() < 1) { // No contacts
            return null;
        }

        String contactName = "";
        String contactPhoto = null;
        String lookupKey = null;
        ArrayList<String> uniqueContact = new ArrayList<>();
        // We know there are multiple results (as this method is called with a lookup_key,
        // but they all represent the same contact (the SQL statement just grabs some stuff).
        // Effectively, our cursor has multiple lines, with the same first two columns .
        OUTERLOOP:
        while (c.moveToNext()) {
            // Retrieve columns from c.provide.c.p.contacts.
            //  ..the contactId
            long contactId = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Data._ID));

            //  ..store contact name
            contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
            if (contactName == null) contactName = "";
            //  ..store lookup key
            lookupKey = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY));

            //  ..store phone number
            String clientId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1));
            //  ..store phone number type (home, mobile, work, etcetera)
            int type = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Data.DATA2));
            contactPhoto = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.PHOTO_URI));

            clientId = cleanNumber(clientId);

            // Check for duplicate phone numbers.
            //  A contact can have duplicates if they have different flavors, such as a mobile,
            //  work phone etcetera.
            for (String storedId : uniqueContact) {
                // Numbers are compared after cleaning, so "+44 20" and "+4420" are stored once.
                if (clientId.contentEquals(storedId)) {
                    continue OUTERLOOP;
                }
            }
            uniqueContact.add(clientId);
        } // while
        // Name, lookup key and photo come from the last row read. With no rows read they keep
        // their initial values.
        ContactInfo ciContact = new ContactInfo(contactName, uniqueContact, lookupKey, contactPhoto, false);
        c.close();

        return ciContact;
    }

    private ContactInfo loadContactByNumber(String mobileNumber) {
        Cursor c = fetchContactByNumber(mobileNumber);
        return getContactByNumber(c);
    }

    // Logs the whole Data table and returns no cursor.
    private Cursor fetchContactByNumber(String mobileNumber) {
        String[] projection = new String[]{
                ContactsContract.Data._ID,
                ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.LOOKUP_KEY,
                ContactsContract.Data.DATA1, // Phone number
                ContactsContract.Data.DATA4,
                ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA2,
                ContactsContract.Data.PHOTO_URI
        };

        String selection = format(
                "{{number}} like '%{{contactnumber}}%' AND {{mimetype}} = '{{phoneitemtype}}'",
                ContactsContract.Data.DATA1, // Phone number
                mobileNumber,
                ContactsContract.Data.MIMETYPE, // The mimetype of the selected raw contact
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        );

        Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_FILTER_URI,
                Uri.encode(mobileNumber));

        debug_printCursor(contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                null, null,
                null,
                null
        ));

        return null;
    }


    //Using @{link ContactsContract.Contacts.Data} table
    private ContactInfo getContactByNumber(Cursor c) {
        if (c == null) return null;
        if (c.getCount() < 1) { // No contacts
            return null;
        }

        String contactName = "";

        String contactPhoto = null;
        String lookupKey = null;
        // Only the first row is used.
        if (c.moveToNext()) {
            // Retrieve columns from c.provide.c.p.contacts.
            //  ..the contactId
            long contactId = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Data._ID));

            //  ..store contact name
            contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DISPLAY_NAME));
            if (contactName == null) contactName = "";
            //  ..store lookup key
            lookupKey = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.LOOKUP_KEY));

            //  ..store phone number
            String clientId = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.DATA1));
            //  ..store phone number type (home, mobile, work, etcetera)
            int type = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Data.DATA2));
            contactPhoto = c.getString(c.getColumnIndexOrThrow(ContactsContract.Data.PHOTO_URI));

            clientId = cleanNumber(clientId);

            c.close();
            return new ContactInfo(contactName, new ArrayList<String>(Collections.singleton(clientId)), lookupKey, contactPhoto, false);
        }
        return null;
    }

    /**
     * Finds a contact whose phone number contains the given number.
     *
     * @param mobileNumber the phone number to look for
     * @return the matching contact, or {@code null} if the number is empty or no contact matches
     * @throws SecurityException - If the permissions has not been granted for the content provider to read the contacts
     */
    @Override
    public ContactInfo getContactByNumber(String mobileNumber) throws SecurityException {
        // mobileNumber must not be null. A value made only of punctuation passes this check and is
        // caught as empty by the loose match.
        if (mobileNumber.isEmpty()) return null;

        // cleanNumber turns a leading "00" into "+" and keeps only digits and '+'. The
        // replaceFirst calls then drop a '+', so "0044 20-1" becomes "+44201" and finally "44201".
        mobileNumber = cleanNumber(mobileNumber);
        mobileNumber = mobileNumber.replaceFirst("^00", "");
        mobileNumber = mobileNumber.replaceFirst("\\+", "");

        return getContactByNumberLooseMatch(mobileNumber);

    }

    private ContactInfo getContactByNumberExactMatch(String clientId){
        if (clientId.isEmpty()) return null;
        ContactInfo contactInfo;

        // The number is URL-encoded into the filter URI path, so the provider's phone lookup does
        // the matching, not a LIKE clause.
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(clientId));

        String[] projection = {ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup.LOOKUP_KEY};
        String selection = null;
        String sortOrder = null;

        Cursor c = contentResolver.query(uri, projection, selection, null, sortOrder);

        if (c != null && c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String lookupKey = c.getString(c.getColumnIndex(ContactsContract.PhoneLookup.LOOKUP_KEY));
            // The list holds the number that was searched for, not the stored one, and the photo
            // is null.
            contactInfo = new ContactInfo(name, new ArrayList<String>(Collections.singletonList(clientId)), lookupKey, null, false);
            c.close();
            return contactInfo;
        }

        return null;

    }

    private ContactInfo getContactByNumberLooseMatch(String strPersonPhoneNumber) {
        if (strPersonPhoneNumber.isEmpty()) return null;

        ContactInfo contactInfo;
        // Strip '-', '(', ')' and spaces from the stored number before matching

        final String SELECT = format(
                "REPLACE(REPLACE(REPLACE(REPLACE({{number}}, '-', ''), '(', ''),')',''), ' ', '') like '%{{contactnumber}}%' AND {{mimetype}} = '{{phoneitemtype}}'",
                ContactsContract.Data.DATA1, // Phone number
                strPersonPhoneNumber,
                ContactsContract.Data.MIMETYPE, // The mimetype of the selected raw contact
                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        );

        Cursor c = contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Data.LOOKUP_KEY},
                SELECT,
                null,
                "_id DESC"
        );

        if (c != null && c.moveToNext()) {
            String name = c.getString(c.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            String lookupKey = c.getString(c.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
            String clientId = c.getString(c.getColumnIndex(ContactsContract.Data.DATA1));
            // The number returned is the stored DATA1 as it stands, not cleaned; the photo is
            // always null here.
            contactInfo = new ContactInfo(name, new ArrayList<String>(Collections.singletonList(clientId)), lookupKey, null, false);
            c.close();
            return contactInfo;
        }
        if (c != null) c.close();
        return null;
    }

    // Replaces each {{token}} in str with the next argument, in order.
    private static String format(String str, Object... args) {

        // Ensure args are not null.
        for (int i = 0; i < args.length; ++i) {
            // A null argument would be concatenated as the text "null", so it becomes an empty
            // string instead.
            if (args[i] == null)
                args[i] = "";
        }

        String mergedStr = "";
        boolean startOfReplaceToken = false;
        int i = 0;
        // Each "{{" inserts the next argument and the name up to "}}" is skipped, so only the
        // order of tokens counts. For example, format("{{a}} = '{{b}}'", "x", "y") gives "x =
        // 'y'". Any other text, including '%', is copied unchanged.
        while (str.length() > 0) {
            if (startOfReplaceToken && !str.startsWith("}}")) {
                str = str.substring(1);
                continue;
            } else if (startOfReplaceToken && str.startsWith("}}")) {
                startOfReplaceToken = false;
                str = str.substring(2);
                continue;
            }

            if (str.startsWith("{{")) {
                startOfReplaceToken = true;

                str = str.substring(2);
                mergedStr += args[i];
                i++;
                continue;
            }

            mergedStr += str.substring(0, 1);
            str = str.substring(1);
        }

        return mergedStr;
    }

    /**
     * Helper method to print the cursor results to the logcat
     *
     * @param cursor the cursor to print; it is closed afterwards
     */
    private void debug_printCursor(Cursor cursor) {
        try {

            String row;
            // Rewinds so every row is logged, even if the cursor was already moved.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                row = "";
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // The column name is compared case-insensitively and that column is left out
                    // of the log.
                    if (cursor.getColumnName(i).equalsIgnoreCase("data15")) continue;
                    if (cursor.getType(i) == Cursor.FIELD_TYPE_FLOAT) {
                        row = row + cursor.getColumnName(i) + ": " + cursor.getFloat(i) + " | ";
                    } else if (cursor.getType(i) == Cursor.FIELD_TYPE_INTEGER) {
                        row = row + cursor.getColumnName(i) + ": " + cursor.getInt(i) + " | ";
                    } else {
                        row = row + cursor.getColumnName(i) + ": " + cursor.getString(i) + " | ";
                    }
                }
                // write row here
                Log.e("CURSOR_DEBUG", row);
            }
        } catch (Exception e) {
            Log.e("SQL", e.toString());
            // The exception is logged and rethrown, and the finally block closes the cursor in
            // both cases.
            throw e;
        } finally {
            cursor.close();
        }
    }

    //Remove every character except digits and '+'
    @Nonnull
    private String cleanNumber(@Nonnull String number) {
        //A leading "00" international prefix becomes "+"
        if (number.startsWith("00")) {
            number = number.replaceFirst("00", "+");
        }
        // Example: "0044 (20) 123-4" becomes "+44 (20) 123-4" and then "+44201234".
        return new Regex("[^0-9+]").replace(number, "");
    }



}
