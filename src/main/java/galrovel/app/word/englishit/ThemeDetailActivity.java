/*
 * Shows the words of one topic as a list and, when a word is tapped, swaps the list for a detail
 * panel that speaks the word through TextToSpeech and can step back and forth through the list.
 * onCreate loads the topic's words into wordList and wires the listeners. The position of the
 * shown word lives in the shared Common.tmpPos, which the item click, the back and next buttons
 * and setHideOrShowView all read or change. Long-pressing a row asks to delete that word, and the
 * add button opens a dialog that inserts a new word; each of these reloads wordList and rebuilds
 * the adapter. The like button adds or removes the shown word in the Word_Love store, and Google
 * Mobile Ads banner and interstitial ads are loaded alongside.
 */
package galrovel.app.word.englishit;

import adapter.ThemeDetailAdapter;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import data.Topic;
import data.Word;
import data.Word_Love;

import helper.Common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

import dorvevia.app.word.englishit.R;

import static android.content.ContentValues.TAG;

/**
 * Activity holding all state for one topic screen; the fields below are filled in onCreate and
 * findView before any listener can fire.
 */
public class ThemeDetailActivity extends Activity {
    /**
     * Word id of the word in the detail panel; set on item click and by back and next, and read by
     * the like and speak buttons.
     */
    int tmpidw;
    Button btnAdd;
    /**
     * Static, so the current topic's list is shared by every instance; it is replaced wholesale
     * after each add or delete rather than edited in place.
     */
    static List<Word> wordList = new ArrayList<>();
    ListView lvWordd;
    ImageButton imgbackT, imgback, imgnext, imgSpeak, imgLike;
    TextView tvWords, tvTypes, tvSpells, tvMeans, tvExs,tvNamed,tvThemed;
    RelativeLayout lnWord;
    /**
     * Row position picked by the last long press, read again by the confirm listener of the delete
     * dialog.
     */
    static int tmpitemLV;
    /**
     * Topic id used for every query in this screen; it is one more than the "id" extra.
     */
    int idTopic;
    ThemeDetailAdapter adapter;
    /**
     * Whether tmpidw is in Word_Love; decides whether the like button adds or removes.
     */
    boolean isLove;

    TextToSpeech txtToS;
    TypedArray arrImg;
    /**
     * Full word table, read only to derive the next id in Dialog_themtu.
     */
    static List<Word> listAll=new ArrayList<>();
    private  Timer T;
    private int minus,second;
    String android_id,deviceId;
    /**
     * Holds the ad delivered by the load callback in onCreate and is set back to null on a failed
     * load, so the next button checks it before showing.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;
    private FrameLayout adContainerView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        findView();
        arrImg=getResources().obtainTypedArray(R.array.img_word);
        android_id = Settings.Secure.getString(ThemeDetailActivity.this.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Upper-case hex of the MD5 of ANDROID_ID; here it is only logged.
        deviceId= md5(android_id).toUpperCase();
        Log.i("device id=",deviceId);

        // Pitch, the 0.8 speech rate and the US locale are applied only when init does not report
        // ERROR.
        txtToS=new TextToSpeech(ThemeDetailActivity.this , new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);
                }
            }
        }
        );
        Intent intent=getIntent();
        // The extra is offset by one, so a missing extra (default 0) or an "id" of 0 selects topic
        // 1, and an "id" of 4 selects topic 5.
        idTopic=intent.getIntExtra("id",0)+1;
        // Must run after idTopic is set, since it looks up the topic name by that id.
        customActionBar();
        wordList=Word.findByTopicId(idTopic);
        adapter=new ThemeDetailAdapter(ThemeDetailActivity.this,wordList);
        lvWordd.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //admod
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loaded once per activity; the result is kept in mInterstitialAd for the next button to
        // show when the last word is reached.
        InterstitialAd.load(this,"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                    }
                    @Override

                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });

        lvWordd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list and the detail panel share the screen: showing one hides the other, and
                // imgbackT reverses it.
                lnWord.setVisibility(View.VISIBLE);
                lvWordd.setVisibility(View.INVISIBLE);
                try{
                    // Stores the tapped position in the shared Common.tmpPos so back, next and
                    // setHideOrShowView continue from this word.
                    Common.tmpPos = position;
                    tmpidw=wordList.get(Common.tmpPos).getWordId();
                    tvWords.setText(wordList.get(Common.tmpPos).getWord());
                    tvTypes.setText(wordList.get(Common.tmpPos).getWordType());
                    tvSpells.setText(wordList.get(Common.tmpPos).getSpell());
                    tvMeans.setText(wordList.get(Common.tmpPos).getMean());
                    tvExs.setText(wordList.get(Common.tmpPos).getEx());
                    try{
                        // QUEUE_FLUSH drops anything still being spoken so the tapped word is
                        // heard at once.
                        txtToS.speak(wordList.get(Common.tmpPos).getWord(), TextToSpeech.QUEUE_FLUSH,null);
                    }catch (NullPointerException e){
                        e.printStackTrace();
                    }
                    // Runs after tmpidw is set, since it sets isLove and the like icon for that
                    // id.
                    IsLove(tmpidw);
                    setHideOrShowView();
                    // banner ad
                    adContainerView = findViewById(R.id.ad_view_container);
                    // The banner of the last tap is taken down before a new one is put up.
                    adContainerView.removeAllViews();
                    // The previous banner is destroyed before a new AdView replaces it, so only
                    // one banner view is kept per tap.
                    if(adView!=null){
                        adView.destroy();
                    }
                    adView = new AdView(getBaseContext());
                    adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
                    adContainerView.addView(adView);
                    // loadBanner works on the adView field, so the view must be created and added
                    // to the container first.
                    loadBanner();
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            super.onAdFailedToLoad(loadAdError);
                        }
                    });
                }catch (Exception e){
                    throw new Error("Unable to create database");
                }
               }
        });
        //longItemListview
        lvWordd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
               // Reloads the list before indexing it, so position refers to the current rows of
               // this topic.
               wordList=Word.findByTopicId(idTopic);
               tmpitemLV=position;
                final Dialog dl = new Dialog(ThemeDetailActivity.this);
                dl.setContentView(R.layout.dialog_fragment);
                dl.setTitle("Hỏi");
                final TextView yes = dl.findViewById(R.id.yes);
                final TextView no = dl.findViewById(R.id.no);
                TextView txtXoa=dl.findViewById(R.id.txtXoa);
                // The prompt names the word in the pressed row, e.g. a long press on "apple" asks
                // about "apple".
                txtXoa.setText("Bạn có chắc chắn muốn xóa:"+wordList.get(tmpitemLV).getWord()+" ?");
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            dl.dismiss();
                            // Deletes the row stored in tmpitemLV; the toast then reads the word
                            // from the same list object, which still holds the removed entry.
                            Word.delete(wordList.get(tmpitemLV));
                            Toast.makeText(ThemeDetailActivity.this, "Đã xóa:"+wordList.get(tmpitemLV).getWord()+" ra khỏi danh sách.", Toast.LENGTH_SHORT).show();
                            // A new adapter over the reloaded list replaces the old one so the
                            // removed row disappears.
                            wordList=Word.findByTopicId(idTopic);
                            adapter=new ThemeDetailAdapter(ThemeDetailActivity.this,wordList);
                            lvWordd.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }
                    });
                no.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        dl.dismiss();
                    }
                });
                dl.show();
                return true;
            }
        });
        //btn thêm từ
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_themtu();
            }
        });


        //set event
        imgbackT.setOnClickListener(new MyEvent());
        imgSpeak.setOnClickListener(new MyEvent());
        imgLike.setOnClickListener(new MyEvent());
        imgback.setOnClickListener(new MyEvent());
        imgnext.setOnClickListener(new MyEvent());

    }

    /**
     * Builds a fresh request and loads it into adView at a fixed 320 by 250 size; the size has to
     * be set before loadAd is called.
     */
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = new AdSize(320, 250);

        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Shows an add-word dialog; if either field is empty, txtKiemtra is shown and the dialog stays
     * open.
     */
    private void Dialog_themtu() {
        final Dialog dialogthem = new Dialog(ThemeDetailActivity.this);
        dialogthem.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogthem.setCancelable(true);
        dialogthem.setContentView(R.layout.dialog_themtu);
        final TextView txtKiemtra=dialogthem.findViewById(R.id.txtKiemtra);
        final EditText edTu=dialogthem.findViewById(R.id.txtTu);
        final EditText edNghia=dialogthem.findViewById(R.id.txtNghia);
        Button button = dialogthem.findViewById(R.id.btnThem);
        edTu.requestFocus();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // length()==0 checks only for emptiness, so input made of spaces passes.
                if(edTu.getText().length()==0||edNghia.getText().length()==0){
                    txtKiemtra.setVisibility(View.VISIBLE);
                }
                else{
                    listAll=Word.getAll();
                    // The new id is the id of the last entry from Word.getAll plus one, e.g. a
                    // last id of 120 gives 121; an empty table makes get(-1) throw.
                    int newId=listAll.get(listAll.size()-1).getWordId()+1;
                    String word=edTu.getText()+"";
                    String mean=edNghia.getText()+"";
                    // Only the id, word, meaning and topic come from the dialog; the other text
                    // fields get a single space.
                    Word word1=new Word(newId,word," ", " ",mean," "," ",idTopic);
                    Word.inSert(word1);
                    Toast.makeText(ThemeDetailActivity.this, "Đã thêm thành công vào cuối danh sách.", Toast.LENGTH_LONG).show();
                    dialogthem.dismiss();
                    // After the insert the list is reloaded and a new adapter is set, so the new
                    // word shows in the list.
                    wordList=Word.findByTopicId(idTopic);
                    adapter=new ThemeDetailAdapter(ThemeDetailActivity.this,wordList);
                    lvWordd.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        dialogthem.show();
    }

    /**
     * Hex of the MD5 digest of the platform-default encoding of s, two digits a byte.
     */
    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i=0; i<messageDigest.length; i++)
                hexString.append(String.format("%02x", 0xFF & messageDigest[i]));
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }

    @Override
    protected void onPause() {
        // Stops speech when the screen leaves the foreground; the engine itself stays until
        // onResume replaces it or onDestroy shuts it down.
        if(txtToS!=null){
            txtToS.stop();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
       // Runs after onCreate as well, so txtToS is replaced on every resume, and the engine it held
       // is shut down first. onInit configures whichever engine txtToS holds when the callback fires.
       if(txtToS!=null){
           txtToS.shutdown();
       }
       txtToS=new TextToSpeech(ThemeDetailActivity.this , new TextToSpeech.OnInitListener(){

            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR)
                {
                    txtToS.setPitch(1.0f);
                    txtToS.setSpeechRate(0.8f);
                    txtToS.setLanguage(Locale.US);
                }
            }
        }
        );
    }
    @Override
    protected void onDestroy() {
        // Shuts down the engine created by the last onResume; engines from earlier resumes were
        // shut down there.
        txtToS.shutdown();
        if(adView!=null){
            adView.destroy();
        }
        super.onDestroy();

    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    @Override
    public void onStart(){
        super.onStart();
    }
    @Override
    public void onStop(){
        super.onStop();

    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        // Only the home (up) item is acted on; returning true for every item marks all of them as
        // handled.
        if (item.getItemId() == android.R.id.home)
            super.onBackPressed();
        return true;
    }
    private void customActionBar() {
        ActionBar actionBar = getActionBar();
        View custom= getLayoutInflater().inflate(R.layout.custom_actionbar, null);
        // Wraps the custom view's width, fills the bar's height and centres it.
        android.app.ActionBar.LayoutParams layoutParams = new android.app.ActionBar.LayoutParams(android.app.ActionBar.LayoutParams.WRAP_CONTENT, android.app.ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        TextView txt=custom.findViewById(R.id.txt_actionbar);
        // The title is the name of topic idTopic, so idTopic must be set before this call.
        txt.setText(Topic.findTById(idTopic).getTopicName());
        actionBar.setCustomView(custom, layoutParams);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#808000")));
    }

    /**
     * One listener class shared by five buttons; onClick tells them apart by comparing the clicked
     * view with each field.
     */
    private class MyEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            if (v == imgbackT)
            {
                // Returns from the detail panel to the list without changing Common.tmpPos.
                lvWordd.setVisibility(View.VISIBLE);
                lnWord.setVisibility(View.INVISIBLE);
            }
            else if (v == imgback)
            {
                // Moves one word earlier; setHideOrShowView hides this button at position 0, which
                // keeps the index from going below zero.
                Common.tmpPos--;
                // Only the id is taken from wordList; each field shown below is fetched again by
                // id through Word.findById.
                tmpidw=wordList.get(Common.tmpPos).getWordId();
                try{
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH,null);
                }
                catch (NullPointerException e){
                    e.printStackTrace();
                }
                IsLove(tmpidw);
                tvWords.setText(Word.findById(tmpidw).getWord());
                tvTypes.setText(Word.findById(tmpidw).getWordType());
                tvSpells.setText(Word.findById(tmpidw).getSpell());
                tvMeans.setText(Word.findById(tmpidw).getMean());
                tvExs.setText(Word.findById(tmpidw).getEx());
                setHideOrShowView();
            }
            else if (v == imgnext)
            {
                // Moves one word later; the button is hidden at the last position, which keeps the
                // index inside wordList.
                Common.tmpPos++;
                tmpidw=wordList.get(Common.tmpPos).getWordId();
                try {
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH,null);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
                IsLove(tmpidw);
                tvWords.setText(Word.findById(tmpidw).getWord());
                tvTypes.setText(Word.findById(tmpidw).getWordType());
                tvSpells.setText(Word.findById(tmpidw).getSpell());
                tvMeans.setText(Word.findById(tmpidw).getMean());
                tvExs.setText(Word.findById(tmpidw).getEx());
                setHideOrShowView();

                // Arriving at the last word shows the interstitial if one has loaded; otherwise
                // only a log line is written.
                if(Common.tmpPos==wordList.size()-1){
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(ThemeDetailActivity.this);
                    } else {
                        Log.d("TAG", "The interstitial ad wasn't ready yet.");
                    }

                }

            }

            else if (v == imgLike)
            {
                // Flips isLove and the icon first, then mirrors the change into the Word_Love
                // store.
                if(!isLove){
                    imgLike.setBackgroundResource(R.mipmap.like);
                    isLove=true;
                    // Copies each field of the current word from Word.findById into a new Word for
                    // Word_Love.inSert.
                    String word=Word.findById(tmpidw).getWord();
                    String wordType=Word.findById(tmpidw).getWordType();
                    String spell=Word.findById(tmpidw).getSpell();
                    String means=Word.findById(tmpidw).getMean();
                    String ex=Word.findById(tmpidw).getEx();
                    String image="";
                    int topicId=Word.findById(tmpidw).getTopicId();
                    Word word1=new Word(tmpidw,word,wordType,spell,means,ex, image,topicId);
                    Word_Love.inSert(word1);
                    Toast.makeText(ThemeDetailActivity.this, "Đã thêm: "+word1.getWord()+" vào danh sách yêu thích.", Toast.LENGTH_SHORT).show();
                }else{
                    imgLike.setBackgroundResource(R.mipmap.unlike);
                    isLove=false;
                    // Looks the favourite up by the same word id used when it was added.
                    Word_Love word1=Word_Love.findById(tmpidw);
                    Word_Love.delete(word1);
                    Toast.makeText(ThemeDetailActivity.this, "Đã xóa: "+word1.getWord()+" ra khỏi danh sách yêu thích.", Toast.LENGTH_SHORT).show();
                }
            }
            else if (v == imgSpeak)
            {
                try{
                    txtToS.speak(Word.findById(tmpidw).getWord(), TextToSpeech.QUEUE_FLUSH,null);
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Scans all favourites for idword: a match sets isLove true with the liked icon and stops, and
     * each non-match sets them false, so the result is true only if some entry matches.
     */
    private void IsLove(int idword){
        try{
            // An empty favourites list skips the loop, leaving isLove and the icon as they were
            // for the previous word.
            List<Word_Love> list=Word_Love.getAll();
            for (Word_Love word_love : list) {
                if (idword == word_love.getWordId()) {
                    isLove = true;
                    imgLike.setBackgroundResource(R.mipmap.like);
                    break;
                } else {
                    isLove = false;
                    imgLike.setBackgroundResource(R.mipmap.unlike);
                }
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /**
     * Binds layout views to fields; must run after setContentView and before onCreate attaches any
     * listener.
     */
    private void findView(){
        lvWordd=findViewById(R.id.lvWordd);
        lnWord=findViewById(R.id.rlWord);
        imgbackT=findViewById(R.id.imgbackTheme);
        imgback=findViewById(R.id.imgback);
        imgnext=findViewById(R.id.imgnext);
        imgSpeak=findViewById(R.id.imgspeak);
        imgLike=findViewById(R.id.imglike);
        tvWords=findViewById(R.id.tvWordds);
        tvTypes=findViewById(R.id.tvType);
        tvSpells=findViewById(R.id.tvSpell);
        tvMeans=findViewById(R.id.tvMeands);
        tvExs=findViewById(R.id.tvEx);
        btnAdd=findViewById(R.id.btnAdd);
    }
    /**
     * The last word hides next and the first word hides back, so a one-word list shows neither.
     * Any middle word shows both.
     */
    private void setHideOrShowView() {
        if (Common.tmpPos == wordList.size() - 1) {
            imgnext.setVisibility(View.INVISIBLE);

            imgback.setVisibility(Common.tmpPos == 0 ? View.INVISIBLE : View.VISIBLE);
        } else if (Common.tmpPos == 0) {
            imgnext.setVisibility(View.VISIBLE);

            imgback.setVisibility(View.INVISIBLE);
        }
        else {
            imgnext.setVisibility(View.VISIBLE);

            imgback.setVisibility(View.VISIBLE);
        }
    }

}
