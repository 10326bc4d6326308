# Layout wv, loaded by setweb (chapter reader). No designer script.
# starts hidden: panelsetting (lbsetting shows it; font and colour choices hide it)
Label|lbkanda|-|0|0|150|40|Chapter
Label|lbsarga|-|150|0|120|40|Verses
EditText|edittext1|-|270|0|90|40
WebView|webview1|-|0|40|360|550
Label|lbpre|-|0|590|60|50|Previous
Label|lbbm|-|60|590|60|50|Bookmark
Label|label1|-|120|590|60|50|More
Button|button1|-|180|590|60|50|Find
Label|lbsetting|-|240|590|60|50|Settings
Label|lbnext|-|300|590|60|50|Next
Panel|panelsetting|-|20|150|320|160||hidden
Label|lbfont1|panelsetting|10|10|50|50|A1
Label|lbfont2|panelsetting|60|10|50|50|A2
Label|lbfont3|panelsetting|110|10|50|50|A3
Label|lbfont4|panelsetting|160|10|50|50|A4
Label|lbfont5|panelsetting|210|10|50|50|A5
Label|lbfont6|panelsetting|260|10|50|50|A6
RadioButton|rbblack|panelsetting|10|90|145|50|Dark
RadioButton|rbwhite|panelsetting|165|90|145|50|Light
