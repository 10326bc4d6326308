# Layout playread2: one search result card of tempsearch's clv2 (loaded into a new panel, 200 dip high).
# clv3, lbartha1, lblartha, lblaudio and lblsilence are hidden by tempsearch._createlistitem itself.
CustomListView|clv3|-|0|70|360|130
Label|lblaudio|-|36|0|36|30
Label|lblsilence|-|36|0|36|30
Label|lblartha|-|144|0|72|30
Label|lbartha1|-|288|0|72|30
Label|lbldim|-|10|0|220|30|Title
Label|lbread|-|230|0|80|30|Read
CheckBox|checkbox1|-|315|0|40|30
WebView|wvhead|-|0|30|360|40
Label|label1|-|10|70|340|60|Verse
WebView|wvbody|-|0|130|360|70
