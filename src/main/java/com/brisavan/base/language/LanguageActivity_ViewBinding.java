/*
 * Connects the view fields of a LanguageActivity to the views in its layout and later releases
 * them. The constructor looks up each id in the source view, checks its type and stores it in the
 * matching public field of the target. unbind clears the same fields and the target reference.
 * ButterKnife.bind in LanguageActivity uses this class, so its list of fields must stay in step
 * with the @BindView annotations there.
 */
package com.brisavan.base.language;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisavan.base.R;
import com.brisavan.base.utils.TextViewRalewayRegular;

public class LanguageActivity_ViewBinding implements Unbinder {

    /**
     * Not null from construction until unbind; unbind sets it to null and uses that to detect a
     * second call.
     */
    public LanguageActivity target;

    public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class, and the quoted field name appears in that error message.
        target.llArabic = Utils.findRequiredViewAsType(source, R.id.llArabic, "field 'llArabic'", LinearLayout.class);
        target.llEnglish = Utils.findRequiredViewAsType(source, R.id.llEnglish, "field 'llEnglish'", LinearLayout.class);
        target.llChinese = Utils.findRequiredViewAsType(source, R.id.llChinese, "field 'llChinese'", LinearLayout.class);
        target.ivArabicSelect = Utils.findRequiredViewAsType(source, R.id.ivArabicSelect, "field 'ivArabicSelect'", AppCompatImageView.class);
        target.ivEnglishSelect = Utils.findRequiredViewAsType(source, R.id.ivEnglishSelect, "field 'ivEnglishSelect'", AppCompatImageView.class);
        target.ivChineseSelect = Utils.findRequiredViewAsType(source, R.id.ivChineseSelect, "field 'ivChineseSelect'", AppCompatImageView.class);
        target.ivArabic = Utils.findRequiredViewAsType(source, R.id.ivArabic, "field 'ivArabic'", AppCompatImageView.class);
        target.ivEnglish = Utils.findRequiredViewAsType(source, R.id.ivEnglish, "field 'ivEnglish'", AppCompatImageView.class);
        target.ivChinese = Utils.findRequiredViewAsType(source, R.id.ivChinese, "field 'ivChinese'", AppCompatImageView.class);
        target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", AppCompatButton.class);
        target.llClose = Utils.findRequiredViewAsType(source, R.id.llClose, "field 'llClose'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", AppCompatImageView.class);
        target.llHindi = Utils.findRequiredViewAsType(source, R.id.llHindi, "field 'llHindi'", LinearLayout.class);
        target.ivHindiSelect = Utils.findRequiredViewAsType(source, R.id.ivHindiSelect, "field 'ivHindiSelect'", AppCompatImageView.class);
        target.llLanguage = Utils.findRequiredViewAsType(source, R.id.llLanguage, "field 'llLanguage'", LinearLayout.class);
        target.tvlblChooseLanguage = Utils.findRequiredViewAsType(source, R.id.tvlblChooseLanguage, "field 'tvlblChooseLanguage'", TextViewRalewayRegular.class);
        target.tvlblEnglish = Utils.findRequiredViewAsType(source, R.id.tvlblEnglish, "field 'tvlblEnglish'", TextViewRalewayRegular.class);
        target.tvlblArabic = Utils.findRequiredViewAsType(source, R.id.tvlblArabic, "field 'tvlblArabic'", TextViewRalewayRegular.class);
        target.tvlblChinese = Utils.findRequiredViewAsType(source, R.id.tvlblChinese, "field 'tvlblChinese'", TextViewRalewayRegular.class);
        target.tvlblHindi = Utils.findRequiredViewAsType(source, R.id.tvlblHindi, "field 'tvlblHindi'", TextViewRalewayRegular.class);
    }

    @Override
    public void unbind() {
        LanguageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any later call to unbind fails at the check above instead
        // of touching the activity again.
        this.target = null;

        // Dropping these references lets the views be garbage-collected even while the activity
        // object is still referenced.
        target.llArabic = null;
        target.llEnglish = null;
        target.llChinese = null;
        target.ivArabicSelect = null;
        target.ivEnglishSelect = null;
        target.ivChineseSelect = null;
        target.ivArabic = null;
        target.ivEnglish = null;
        target.ivChinese = null;
        target.btnNext = null;
        target.llClose = null;
        target.ivClose = null;
        target.llHindi = null;
        target.ivHindiSelect = null;
        target.llLanguage = null;
        target.tvlblChooseLanguage = null;
        target.tvlblEnglish = null;
        target.tvlblArabic = null;
        target.tvlblChinese = null;
        target.tvlblHindi = null;
    }
}
