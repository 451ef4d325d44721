{"views":[
{"name":"header","type":"Button","parent":"","left":0,"top":0,"width":270,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":18,"text":"Catálogo"},
{"name":"opciones","type":"Button","parent":"","left":270,"top":0,"width":50,"height":50,"color":"#FF00796B","visible":false,"text":""},
{"name":"lbmarcas","type":"Label","parent":"","left":10,"top":50,"width":300,"height":25,"textColor":"#FF212121","textSize":14,"text":"Marca"},
{"name":"spmarcas","type":"Spinner","parent":"","left":10,"top":75,"width":300,"height":45},
{"name":"grilla1","type":"CustomView","parent":"","left":0,"top":120,"width":320,"height":310,"class":"customlistview"},
{"name":"btnbus","type":"Button","parent":"","left":0,"top":430,"width":320,"height":50,"color":"#FF00796B","textColor":"#FFFFFFFF","textSize":16,"text":"Buscar"}
]}
